/*
 * Creates the injector for a WhatIsOnThePictureFragment by building a
 * WhatIsOnThePictureFragmentSubcomponentImpl with a new WhatIsOnThePictureModule and GlideModule
 * on each create call, bound to that fragment.
 */
package app.di;

import com.belriria.student.feature.dashboard.learning.exercise.what_is_on_the_picture.WhatIsOnThePictureFragment;

import app.di2.GlideModule;
import app.di2.WhatIsOnThePictureModule;
import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

public final class WhatIsOnThePictureFragmentInjectorFactory implements AndroidInjector.Factory<WhatIsOnThePictureFragment> {
    private final AppComponentImpl appComponentImpl;

    public WhatIsOnThePictureFragmentInjectorFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<WhatIsOnThePictureFragment> create(WhatIsOnThePictureFragment instance) {
        // A null fragment fails here with NullPointerException before any module or subcomponent
        // is created.
        Objects.requireNonNull(instance);
        return (AndroidInjector) new WhatIsOnThePictureFragmentSubcomponentImpl(appComponentImpl, new WhatIsOnThePictureModule(), new GlideModule(), instance);
    }
}

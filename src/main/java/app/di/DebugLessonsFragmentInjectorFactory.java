/*
 * Creates the injector for a DebugLessonsFragment by building a
 * DebugLessonsFragmentSubcomponentImpl from the component and that fragment alone; no module is
 * passed.
 */
package app.di;

import com.belriria.student.feature.debug.lessons.DebugLessonsFragment;

import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

public final class DebugLessonsFragmentInjectorFactory implements AndroidInjector.Factory<DebugLessonsFragment> {
    private final AppComponentImpl appComponentImpl;

    public DebugLessonsFragmentInjectorFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<DebugLessonsFragment> create(DebugLessonsFragment instance) {
        // A null fragment fails here with NullPointerException before the subcomponent is built.
        Objects.requireNonNull(instance);
        return new DebugLessonsFragmentSubcomponentImpl(appComponentImpl, instance);
    }
}

package app.di;

import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.DrariRiaFragment;

import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

/**
 * Creates a fresh subcomponent for each fragment instance, tying its view model provider to that
 * fragment and the shared app component.
 */
public final class DrariRiaFragmentInjectorFactory implements AndroidInjector.Factory<DrariRiaFragment> {
    private final AppComponentImpl appComponentImpl;

    public DrariRiaFragmentInjectorFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<DrariRiaFragment> create(DrariRiaFragment instance) {
        // A null fragment is rejected here rather than surfacing later inside view model creation.
        Objects.requireNonNull(instance);
        return new DrariRiaFragmentSubcomponent(appComponentImpl, instance);
    }
}

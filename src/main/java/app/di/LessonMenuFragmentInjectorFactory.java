/*
 * Hands each LessonMenuFragment its own LessonMenuFragmentSubcomponent, all sharing the one app
 * component stored here.
 */
package app.di;

import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.LessonMenuFragment;

import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

/**
 * Creates a fresh subcomponent for each fragment instance, tying its view model provider to that
 * fragment and the shared app component.
 */
public final class LessonMenuFragmentInjectorFactory implements AndroidInjector.Factory<LessonMenuFragment> {
    private final AppComponentImpl appComponentImpl;

    public LessonMenuFragmentInjectorFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<LessonMenuFragment> create(LessonMenuFragment instance) {
        // A null fragment is rejected here rather than surfacing later inside view model creation.
        Objects.requireNonNull(instance);
        // The fragment given here is the one the subcomponent later passes to the view model
        // lookup, so injection should target this same fragment.
        return new LessonMenuFragmentSubcomponent(appComponentImpl, instance);
    }
}

/*
 * Creates the injector for a LessonResultSummaryFragment by building a
 * LessonResultSummaryFragmentSubcomponentImpl from the component and that fragment, without any
 * module.
 */
package app.di;

import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummaryFragment;

import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

public final class LessonResultSummaryFragmentInjectorFactory implements AndroidInjector.Factory<LessonResultSummaryFragment> {
    private final AppComponentImpl appComponentImpl;

    public LessonResultSummaryFragmentInjectorFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<LessonResultSummaryFragment> create(LessonResultSummaryFragment instance) {
        // A null fragment fails here with NullPointerException before the subcomponent is built.
        Objects.requireNonNull(instance);
        return new LessonResultSummaryFragmentSubcomponentImpl(appComponentImpl, instance);
    }
}

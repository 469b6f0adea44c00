/*
 * Creates the injector for a PracticeLessonsFragment by building a
 * PracticeLessonsFragmentSubcomponentImpl with a new PracticeModule on each create call, bound to
 * that fragment.
 */
package app.di;

import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsFragment;

import app.di2.PracticeModule;
import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

public final class PracticeLessonsFragmentInjectorFactory implements AndroidInjector.Factory<PracticeLessonsFragment> {
    private final AppComponentImpl appComponentImpl;

    public PracticeLessonsFragmentInjectorFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<PracticeLessonsFragment> create(PracticeLessonsFragment instance) {
        // A null fragment fails here with NullPointerException before the module or subcomponent
        // is created.
        Objects.requireNonNull(instance);
        return new PracticeLessonsFragmentSubcomponentImpl(appComponentImpl, new PracticeModule(), instance);
    }
}

/*
 * Creates the injector for a PracticeFragment by building a PracticeFragmentSubcomponent with a
 * new PracticeModule on each create call.
 */
package app.di;

import com.belriria.student.feature.dashboard.practice.PracticeFragment;

import app.di2.PracticeModule;
import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

public final class PracticeFragmentInjectorFactory implements AndroidInjector.Factory<PracticeFragment> {
    private final AppComponentImpl appComponentImpl;

    public PracticeFragmentInjectorFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<PracticeFragment> create(PracticeFragment instance) {
        // A null fragment fails here with NullPointerException before the module or subcomponent
        // is created.
        Objects.requireNonNull(instance);
        return new PracticeFragmentSubcomponent(appComponentImpl, new PracticeModule(), instance);
    }
}

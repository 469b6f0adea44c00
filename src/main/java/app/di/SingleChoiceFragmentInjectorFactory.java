/*
 * Creates the injector for a SingleChoiceFragment by building a
 * SingleChoiceFragmentSubcomponentImpl with a new SingleChoiceModule on each create call, bound to
 * that fragment.
 */
package app.di;

import com.belriria.student.feature.dashboard.learning.exercise.single_choice.SingleChoiceFragment;

import app.di2.SingleChoiceModule;
import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

public final class SingleChoiceFragmentInjectorFactory implements AndroidInjector.Factory<SingleChoiceFragment> {
    private final AppComponentImpl appComponentImpl;

    public SingleChoiceFragmentInjectorFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<SingleChoiceFragment> create(SingleChoiceFragment instance) {
        // A null fragment fails here with NullPointerException before the module or subcomponent
        // is created.
        Objects.requireNonNull(instance);
        return new SingleChoiceFragmentSubcomponentImpl(appComponentImpl, new SingleChoiceModule(), instance);
    }
}

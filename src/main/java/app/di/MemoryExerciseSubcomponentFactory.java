/*
 * Creates the injector for a MemoryExerciseFragment, supplying two new modules on each call, an
 * EmptyModule and a GlideModule, in the order the subcomponent constructor takes them.
 */
package app.di;

import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExerciseFragment;

import app.di2.EmptyModule;
import app.di2.GlideModule;
import dagger.android.AndroidInjector;
import di.AppComponentImpl;

public final class MemoryExerciseSubcomponentFactory implements AndroidInjector.Factory {
    private final AppComponentImpl appComponentImpl;

    public MemoryExerciseSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector create(Object instance) {
        // The cast accepts null, so the getClass call below serves as the null check. Other types
        // fail here with ClassCastException.
        MemoryExerciseFragment fragment = (MemoryExerciseFragment) instance;
        // throws if the instance is null
        fragment.getClass();
        return new MemoryExerciseFragmentSubcomponentImpl(appComponentImpl, new EmptyModule(), new GlideModule(), fragment);
    }
}

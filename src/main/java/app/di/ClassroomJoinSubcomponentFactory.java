/*
 * Creates the injector for a ClassroomJoinFragment, giving each one a fresh ClassroomJoinModule
 * together with the shared app component.
 */
package app.di;

import com.belriria.student.feature.classroom.join.ClassroomJoinFragment;

import app.di2.ClassroomJoinModule;
import dagger.android.AndroidInjector;
import di.AppComponentImpl;

public final class ClassroomJoinSubcomponentFactory implements AndroidInjector.Factory {
    private final AppComponentImpl appComponentImpl;

    public ClassroomJoinSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector create(Object instance) {
        // A null argument passes this cast unchanged, which is why the getClass call that follows
        // is needed to reject it. Any other type throws ClassCastException here.
        ClassroomJoinFragment fragment = (ClassroomJoinFragment) instance;
        // throws if the instance is null
        fragment.getClass();
        return new ClassroomJoinFragmentSubcomponentImpl(appComponentImpl, new ClassroomJoinModule(), fragment);
    }
}

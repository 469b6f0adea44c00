/*
 * Creates one ClassroomMenuFragmentSubcomponentImpl per fragment passed to create, each sharing
 * the AppComponentImpl given at construction.
 */
package app.di;

import com.belriria.student.feature.classroom.menu.ClassroomMenuFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

public final class ClassroomMenuFragmentSubcomponentBuilder implements AndroidInjector.Factory<ClassroomMenuFragment> {

    private final AppComponentImpl appComponentImpl;

    public ClassroomMenuFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<ClassroomMenuFragment> create(ClassroomMenuFragment classroomMenuFragmentParam) {
        // A null fragment fails here with NullPointerException, so no subcomponent is ever built
        // for a null target.
        Objects.requireNonNull(classroomMenuFragmentParam);
        return new ClassroomMenuFragmentSubcomponentImpl(appComponentImpl, classroomMenuFragmentParam);
    }
}

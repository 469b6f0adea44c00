/*
 * Hands out a ClassroomMenuLeaveFragmentSubcomponentImpl for each fragment passed to create,
 * sharing the AppComponentImpl stored at construction.
 */
package app.di;

import com.belriria.student.feature.classroom.leave.ClassroomMenuLeaveFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;
import app.di2.ClassroomMenuLeaveModule;
import di.AppComponentImpl;

public final class ClassroomMenuLeaveFragmentSubcomponentBuilder implements AndroidInjector.Factory<ClassroomMenuLeaveFragment> {

    private final AppComponentImpl appComponentImpl;

    public ClassroomMenuLeaveFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<ClassroomMenuLeaveFragment> create(
      ClassroomMenuLeaveFragment classroomMenuLeaveFragmentParam) {
        Objects.requireNonNull(classroomMenuLeaveFragmentParam);
        // A new ClassroomMenuLeaveModule is made on every call, so no module state carries over
        // between fragments; a null fragment has already failed with NullPointerException above.
        return new ClassroomMenuLeaveFragmentSubcomponentImpl(appComponentImpl, new ClassroomMenuLeaveModule(), classroomMenuLeaveFragmentParam);
    }
}

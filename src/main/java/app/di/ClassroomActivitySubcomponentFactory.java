/*
 * Creates the injector for a ClassroomActivity by passing only the application component and the
 * activity, with no module object, into a new ClassroomActivitySubcomponentImpl.
 */
package app.di;

import com.belriria.student.feature.classroom.parent.ClassroomActivity;
import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

@SuppressWarnings({ "unchecked", "rawtypes" })
public final class ClassroomActivitySubcomponentFactory implements AndroidInjector.Factory<ClassroomActivity> {
  private final AppComponentImpl appComponentImpl;

  public ClassroomActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector<ClassroomActivity> create(ClassroomActivity activity) {
    // A null activity is rejected with NullPointerException up front.
    Objects.requireNonNull(activity);
    return new ClassroomActivitySubcomponentImpl(appComponentImpl, activity);
  }
}

/*
 * Produces ClassroomClassListFragment injectors. Each call wraps the application component, a
 * newly constructed ClassroomClassListModule and the fragment in a ClassroomClassListSubcomponent,
 * so no module instance is shared between fragments.
 */
package app.di;

import app.di2.ClassroomClassListModule;
import com.belriria.student.feature.classroom.class_list.ClassroomClassListFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

@SuppressWarnings({ "unchecked", "rawtypes" })
public final class ClassroomClassListFragmentSubcomponentFactory implements AndroidInjector.Factory<ClassroomClassListFragment> {
  private final AppComponentImpl appComponentImpl;

  public ClassroomClassListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector<ClassroomClassListFragment> create(ClassroomClassListFragment fragment) {
    // Null fragments fail fast with NullPointerException.
    Objects.requireNonNull(fragment);
    return new ClassroomClassListSubcomponent(appComponentImpl, new ClassroomClassListModule(), fragment);
  }
}

/*
 * Injects a ClassroomActivity's fields. The constructor records the activity and runs initialize,
 * which builds a SessionFactory from three application-level providers. inject later pulls the
 * email client and animation runner from the application component, creates the activity's view
 * model through ClassroomActivityViewModelFactory using that SessionFactory, and installs a plain
 * FragmentFactory.
 */
package app.di;

import app.di2.ClassroomActivityViewModelFactory;
import classroom.parent.ClassroomViewModelImpl;
import classroom.parent.SessionFactory;
import com.belriria.student.feature.classroom.parent.ClassroomActivity;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import di.AppComponentImpl;

@SuppressWarnings({ "unchecked", "rawtypes" })
public final class ClassroomActivitySubcomponentImpl implements AndroidInjector<ClassroomActivity> {
  // The activity this subcomponent was created for; the view model is always obtained against this
  // one, not against the argument of inject.
  private final ClassroomActivity classroomActivity;

  private final AppComponentImpl appComponentImpl;

  private final ClassroomActivitySubcomponentImpl classroomActivitySubcomponentImpl;

  // Set once in initialize, which the constructor calls after the other fields are assigned, so it
  // is ready before any inject call.
  private Provider<ClassroomViewModelImpl> classroomViewModelImplProvider;

  public ClassroomActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
      ClassroomActivity classroomActivityParam) {
    this.classroomActivitySubcomponentImpl = this;
    this.appComponentImpl = appComponentImpl;
    this.classroomActivity = classroomActivityParam;
    initialize(classroomActivityParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final ClassroomActivity classroomActivityParam) {
    this.classroomViewModelImplProvider = new SessionFactory(appComponentImpl.provideCrashlyticsProvider, appComponentImpl.userRepositoryProvider, appComponentImpl.zenreRiaProvider);
  }

  @Override
  public void inject(ClassroomActivity classroomActivity) {
    injectClassroomActivity(classroomActivity);
  }

  private ClassroomActivity injectClassroomActivity(ClassroomActivity instance) {
    instance.emailClient = appComponentImpl.emailClientProvider.get();
    instance.viewModel = ClassroomActivityViewModelFactory.provideClassroomActivityViewModel(classroomActivity, classroomViewModelImplProvider);
    // A new default FragmentFactory is created on each injection, unrelated to the application
    // component.
    instance.classroomPagerFragmentFactory = new androidx.fragment.app.FragmentFactory();
    instance.suspendedAnimationRunner = appComponentImpl.suspendedAnimationRunnerProvider.get();
    return instance;
  }
}

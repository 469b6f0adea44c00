/*
 * Wires one ClassroomMenuLeaveFragment to its collaborators. The constructor stores the app
 * component, the module and the fragment, then builds two view-model provider factories out of
 * app-component providers. Each inject call then fills the fragment's base fields (android
 * injector and email client) and asks two module-level provider methods for the fragment's own
 * view model and its second, activity-named view model. The providers are built once per
 * subcomponent, so repeated inject calls on the same object reuse them.
 */
package app.di;

import app.classroom.leave.ClassroomFactory;
import app.classroom.leave.ClassroomMenuLeaveViewModelImpl;
import app.di2.ClassroomLeaveActivityViewModelFactory;
import app.di2.ClassroomLeaveFragmentViewModelFactory;
import app.di2.ClassroomMenuLeaveModule;
import classroom.parent.ClassroomViewModelImpl;
import classroom.parent.SessionFactory;
import com.belriria.student.feature.classroom.leave.ClassroomMenuLeaveFragment;
import com.belriria.student.feature.classroom.leave.ClassroomMenuLeaveFragment_MembersInjector;
import dagger.android.AndroidInjector;
import javax.inject.Provider;
import di.AppComponentImpl;

public final class ClassroomMenuLeaveFragmentSubcomponentImpl implements AndroidInjector<ClassroomMenuLeaveFragment> {
  private final ClassroomMenuLeaveModule classroomMenuLeaveModule;

  private final AppComponentImpl appComponentImpl;

  private final ClassroomMenuLeaveFragmentSubcomponentImpl classroomMenuLeaveFragmentSubcomponentImpl = this;

  private final ClassroomMenuLeaveFragment arg0;

  private Provider<ClassroomMenuLeaveViewModelImpl> classroomMenuLeaveViewModelImplProvider;

  private Provider<ClassroomViewModelImpl> classroomViewModelImplProvider;

  public ClassroomMenuLeaveFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      ClassroomMenuLeaveModule classroomMenuLeaveModuleParam, ClassroomMenuLeaveFragment fragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.classroomMenuLeaveModule = classroomMenuLeaveModuleParam;
    this.arg0 = fragmentParam;
    // initialize reads the appComponentImpl field, so this call has to stay after the assignments
    // above; moved earlier, every getter would be handed null.
    initialize(classroomMenuLeaveModuleParam, fragmentParam);

  }

  private void initialize(final ClassroomMenuLeaveModule classroomMenuLeaveModuleParam,
      final ClassroomMenuLeaveFragment fragmentParam) {
    // Only providers are passed to the factories here, so no crash reporter, user repository or
    // classroom repository is fetched while the subcomponent is being built.
    this.classroomMenuLeaveViewModelImplProvider = new ClassroomFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getClassroomRepositoryProvider(appComponentImpl));
    this.classroomViewModelImplProvider = new SessionFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getZenreRiaProvider(appComponentImpl));
  }

  @Override
  public void inject(ClassroomMenuLeaveFragment arg0) {
    injectClassroomMenuLeaveFragment(arg0);
  }

  private ClassroomMenuLeaveFragment injectClassroomMenuLeaveFragment(
      ClassroomMenuLeaveFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.buildActivityInjector());

    BaseFragment_MembersInjector.injectEmailClient(instance, AppComponentImpl.getEmailClientProvider(appComponentImpl).get());

    // The fragment given to the provider method is the arg0 field stored at construction, not the
    // instance parameter; the two are the same object when the caller creates the subcomponent for
    // a fragment and injects that same fragment.
    ClassroomMenuLeaveFragment_MembersInjector.injectViewModel(instance, ClassroomLeaveFragmentViewModelFactory.provideClassroomLeaveViewModel(classroomMenuLeaveModule, arg0, classroomMenuLeaveViewModelImplProvider));

    // The second view model is built the same way, but from the SessionFactory-backed provider,
    // which draws on a different third repository than the one above.
    ClassroomMenuLeaveFragment_MembersInjector.injectActivityViewModel(instance, ClassroomLeaveActivityViewModelFactory.provideClassroomLeaveActivityViewModel(classroomMenuLeaveModule, arg0, classroomViewModelImplProvider));

    return instance;
  }
}

/*
 * Injects a ClassroomJoinFragment using shared providers taken from AppComponentImpl. The
 * constructor stores the module and the fragment, then builds the view-model provider in
 * initialize, so inject can run as soon as construction finishes. inject fills the child injector,
 * email client, view model and eventTracker fields. The view model comes from
 * ClassroomJoinViewModelFactory, which is given the module, the fragment captured at creation and
 * that provider.
 */
package app.di;

import classroom.join.ClassroomJoinViewModelImpl;
import classroomjoin.ClassroomJoinViewModelImpl_Factory;
import com.belriria.student.feature.classroom.join.ClassroomJoinFragment;
import dagger.android.AndroidInjector;
import app.email.EmailClient;
import dagger.internal.Provider;
import ui.keyboard.KeyboardController;
import app.di2.ClassroomJoinModule;
import app.di2.ClassroomJoinViewModelFactory;
import di.AppComponentImpl;

public final class ClassroomJoinFragmentSubcomponentImpl implements AndroidInjector<ClassroomJoinFragment> {

    private final AppComponentImpl appComponentImpl;

    private final ClassroomJoinFragmentSubcomponentImpl classroomJoinFragmentSubcomponentImpl = this;

    private final ClassroomJoinModule classroomJoinModule;

    private final ClassroomJoinFragment classroomJoinFragment;

    /**
     * Assigned only in initialize, which the constructor calls, so it is set before inject can run
     * and is reused by every later injection.
     */
    private Provider<ClassroomJoinViewModelImpl> classroomJoinViewModelImplProvider;

    public ClassroomJoinFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                                                  ClassroomJoinModule classroomJoinModuleParam, ClassroomJoinFragment classroomJoinFragmentParam) {
        this.appComponentImpl = appComponentImpl;
        this.classroomJoinModule = classroomJoinModuleParam;
        this.classroomJoinFragment = classroomJoinFragmentParam;

        initialize(classroomJoinModuleParam,classroomJoinFragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ClassroomJoinModule classroomJoinModuleParam,
                            final ClassroomJoinFragment classroomJoinFragmentParam) {
        // The six app-level providers are passed by position, so their order must follow the
        // ClassroomJoinViewModelImpl_Factory constructor; the factory is built once per
        // subcomponent, not per injection.
        this.classroomJoinViewModelImplProvider = new ClassroomJoinViewModelImpl_Factory(
          AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl),
          AppComponentImpl.getClassroomRepositoryProvider(appComponentImpl), AppComponentImpl.getClassroomPPLinkProvider(appComponentImpl),
          AppComponentImpl.getClassroomTocLinkProvider(appComponentImpl), AppComponentImpl.getEventBusProvider(appComponentImpl));
    }

    @Override
    public void inject(ClassroomJoinFragment fragment) {
        injectClassroomJoinFragment(fragment);
    }

    private ClassroomJoinFragment injectClassroomJoinFragment(ClassroomJoinFragment instance) {
        instance.mChildFragmentInjector = appComponentImpl.buildActivityInjector();
        instance.emailClient = (EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
        // Uses the fragment stored at construction rather than the instance argument, so this
        // subcomponent should inject the same fragment it was created for.
        instance.viewModel = ClassroomJoinViewModelFactory.provideClassroomJoinViewModel(classroomJoinModule,
          classroomJoinFragment, classroomJoinViewModelImplProvider);
        // The eventTracker field receives the object from the keyboard-manager provider, cast to
        // KeyboardController; any other runtime type throws ClassCastException during injection.
        instance.eventTracker = (KeyboardController) AppComponentImpl.getKeyboardManagerProvider(appComponentImpl).get();
        return instance;
    }
}

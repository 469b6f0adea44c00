package app.di;

import app.di3.MenuViewModelImpl;
import app.di3.ViewModelFactory;
import com.belriria.student.feature.classroom.menu.ClassroomMenuFragment;
import dagger.android.AndroidInjector;
import app.email.EmailClient;
import dagger.internal.Provider;
import app.di2.ClassroomMenuViewModelFactory;
import di.AppComponentImpl;

/**
 * Injector for one ClassroomMenuFragment; its view model needs only crash reporting and the user
 * repository.
 */
public final class ClassroomMenuFragmentSubcomponentImpl implements AndroidInjector<ClassroomMenuFragment> {

    private final AppComponentImpl appComponentImpl;

    private final ClassroomMenuFragmentSubcomponentImpl classroomMenuFragmentSubcomponentImpl = this;

    private final ClassroomMenuFragment classroomMenuFragment;

    private Provider<MenuViewModelImpl> classroomMenuViewModelImplProvider;

    public ClassroomMenuFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                                                  ClassroomMenuFragment classroomMenuFragmentParam) {
        this.appComponentImpl = appComponentImpl;
        this.classroomMenuFragment = classroomMenuFragmentParam;

        initialize(classroomMenuFragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ClassroomMenuFragment classroomMenuFragmentParam) {
        // Built once per subcomponent, so repeated inject calls share this provider.
        this.classroomMenuViewModelImplProvider = new ViewModelFactory(
          AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl));
    }

    @Override
    public void inject(ClassroomMenuFragment fragment) {
        injectClassroomMenuFragment(fragment);
    }

    /**
     * The view model comes from the stored fragment, not from instance; inject is meant for the
     * fragment this component was created with.
     */
    private ClassroomMenuFragment injectClassroomMenuFragment(ClassroomMenuFragment instance) {
        instance.androidInjector = appComponentImpl.buildActivityInjector();
        instance.emailClient = (EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
        instance.viewModel = ClassroomMenuViewModelFactory.provideClassroomMenuViewModel(classroomMenuFragment,
          classroomMenuViewModelImplProvider);
        return instance;
    }
}

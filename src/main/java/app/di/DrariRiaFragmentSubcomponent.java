package app.di;

import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.DrariRiaFragment;

import app.di2.DrariRiaViewModelFactory;
import app.drariria.ProfileViewModelFactory;
import app.drariria.DrariRiaViewModelImpl;
import dagger.android.AndroidInjector;
import di.AppComponentImpl;

/**
 * One subcomponent per lesson menu fragment, holding a provider for that fragment's view model.
 */
public final class DrariRiaFragmentSubcomponent implements AndroidInjector<DrariRiaFragment> {
    private final DrariRiaFragmentSubcomponent drariRiaFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private final DrariRiaFragment drariRiaFragment;

    private dagger.internal.Provider<DrariRiaViewModelImpl> drariRiaViewModelImplProvider;

    public DrariRiaFragmentSubcomponent(AppComponentImpl appComponentImpl,
            DrariRiaFragment drariRiaFragmentParam) {
        this.appComponentImpl = appComponentImpl;
        this.drariRiaFragment = drariRiaFragmentParam;
        // All inputs are app-scoped providers, so the same lesson timer and analytics instances
        // are shared with other screens.
        drariRiaViewModelImplProvider = new ProfileViewModelFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), (dagger.internal.Provider) AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), (dagger.internal.Provider) AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getZenreRiaProvider(appComponentImpl), AppComponentImpl.getAnalyticsProvider(appComponentImpl));
    }

    @Override
    public void inject(DrariRiaFragment arg0) {
        injectDrariRiaFragment(arg0);
    }

    /**
     * Injection order only matters insofar as the fields are independent; the view model uses the
     * fragment captured at construction.
     */
    private DrariRiaFragment injectDrariRiaFragment(DrariRiaFragment instance) {
        instance.mChildFragmentInjector = appComponentImpl.buildActivityInjector();
        instance.emailClient = AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
        instance.viewModel = DrariRiaViewModelFactory.provideDrariRiaViewModel(drariRiaFragment, drariRiaViewModelImplProvider);
        return instance;
    }
}

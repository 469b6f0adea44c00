package app.di;

import com.belriria.student.feature.debug.home.JalreVikFragment;

import app.di2.JalreVikViewModelFactory;
import dagger.android.AndroidInjector;
import jalrevik.JalreVikViewModel;
import jalrevik.LocaleAwareFactory;
import di.AppComponentImpl;

/**
 * Per-fragment injector for the debug home screen; its single view model provider is created once
 * in the constructor.
 */
public final class JalreVikFragmentSubcomponent implements AndroidInjector<JalreVikFragment> {
    private final JalreVikFragmentSubcomponent jalreVikFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private final JalreVikFragment jalreVikFragment;

    private dagger.internal.Provider<JalreVikViewModel> jalreVikViewModelImplProvider;

    public JalreVikFragmentSubcomponent(AppComponentImpl appComponentImpl,
            JalreVikFragment jalreVikFragmentParam) {
        this.appComponentImpl = appComponentImpl;
        this.jalreVikFragment = jalreVikFragmentParam;
        // Draws only on app-scoped providers, so no ordering constraint applies within this
        // subcomponent.
        jalreVikViewModelImplProvider = new LocaleAwareFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getAppLocaleControllerProvider(appComponentImpl), AppComponentImpl.getFlavorProvider(appComponentImpl), AppComponentImpl.getClipboardManagerWrapperProvider(appComponentImpl));
    }

    @Override
    public void inject(JalreVikFragment arg0) {
        injectJalreVikFragment(arg0);
    }

    /**
     * The view model is resolved against the fragment stored at construction rather than the
     * injected argument.
     */
    private JalreVikFragment injectJalreVikFragment(JalreVikFragment instance) {
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.buildActivityInjector());
        instance.emailClient = AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
        instance.viewModel = JalreVikViewModelFactory.provideViewModel(jalreVikFragment, jalreVikViewModelImplProvider);
        instance.toastManager = AppComponentImpl.getToastManagerProvider(appComponentImpl).get();
        return instance;
    }
}

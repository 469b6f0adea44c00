/*
 * Typed AndroidInjector for DebugHomeFragment, so inject() needs no cast, unlike the Object-based
 * injectors beside it. Injection sets four fields, each drawn from the app component at that
 * moment: the child injector through dagger's DaggerFragment member injector, the e-mail client,
 * the view model through DebugHomeViewModelFactory, and a toast manager.
 */
package app.di;

import com.belriria.student.feature.debug.home.DebugHomeFragment;

import app.di2.DebugHomeViewModelFactory;
import dagger.android.AndroidInjector;
import debughome.DebugHomeViewModel;
import debughome.LocaleAwareFactory;
import di.AppComponentImpl;

/**
 * Per-fragment injector for the debug home screen; its single view model provider is created once
 * in the constructor.
 */
public final class DebugHomeFragmentSubcomponent implements AndroidInjector<DebugHomeFragment> {
    private final DebugHomeFragmentSubcomponent debugHomeFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private final DebugHomeFragment debugHomeFragment;

    /**
     * Not final, though it is assigned only in the constructor; it carries the LocaleAwareFactory
     * that builds DebugHomeViewModel.
     */
    private dagger.internal.Provider<DebugHomeViewModel> debugHomeViewModelImplProvider;

    public DebugHomeFragmentSubcomponent(AppComponentImpl appComponentImpl,
            DebugHomeFragment debugHomeFragmentParam) {
        this.appComponentImpl = appComponentImpl;
        this.debugHomeFragment = debugHomeFragmentParam;
        // Draws only on app-scoped providers, so no ordering constraint applies within this
        // subcomponent.
        debugHomeViewModelImplProvider = new LocaleAwareFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getAppLocaleControllerProvider(appComponentImpl), AppComponentImpl.getFlavorProvider(appComponentImpl), AppComponentImpl.getClipboardManagerWrapperProvider(appComponentImpl));
    }

    @Override
    public void inject(DebugHomeFragment arg0) {
        injectDebugHomeFragment(arg0);
    }

    /**
     * The view model is resolved against the fragment stored at construction rather than the
     * injected argument.
     */
    private DebugHomeFragment injectDebugHomeFragment(DebugHomeFragment instance) {
        // Each call builds a new activity injector from the app component.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.buildActivityInjector());
        instance.emailClient = AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
        // The factory receives the provider, not a view model, so it decides when
        // LocaleAwareFactory actually builds one.
        instance.viewModel = DebugHomeViewModelFactory.provideViewModel(debugHomeFragment, debugHomeViewModelImplProvider);
        instance.toastManager = AppComponentImpl.getToastManagerProvider(appComponentImpl).get();
        return instance;
    }
}

/*
 * Injects a ThirdPartyLoginFragment with a child injector, email client and view model. The
 * constructor stores an ExtraModule and the fragment, then builds app.login.ThirdPartyLoginFactory
 * from four app-level providers as the view-model provider. inject hands the module, the stored
 * fragment and that provider to the imported app.di2 ThirdPartyLoginFactory, which returns the
 * view model.
 */
package app.di;

import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginFragment;
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginViewModelImpl;
import dagger.android.AndroidInjector;
import app.email.EmailClient;
import dagger.internal.Provider;
import app.di2.ExtraModule;
import app.di2.ThirdPartyLoginFactory;
import di.AppComponentImpl;

public final class ThirdPartyLoginFragmentSubcomponentImpl implements AndroidInjector<ThirdPartyLoginFragment> {

    private final AppComponentImpl appComponentImpl;

    private final ThirdPartyLoginFragmentSubcomponentImpl thirdPartyLoginFragmentSubcomponentImpl = this;

    private final ExtraModule thirdPartyLoginModule;

    private final ThirdPartyLoginFragment thirdPartyLoginFragment;

    private Provider<ThirdPartyLoginViewModelImpl> thirdPartyLoginViewModelImplProvider;

    public ThirdPartyLoginFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                                                    ExtraModule thirdPartyLoginModuleParam, ThirdPartyLoginFragment thirdPartyLoginFragmentParam) {
        this.appComponentImpl = appComponentImpl;
        this.thirdPartyLoginModule = thirdPartyLoginModuleParam;
        this.thirdPartyLoginFragment = thirdPartyLoginFragmentParam;

        initialize(thirdPartyLoginModuleParam,thirdPartyLoginFragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ExtraModule thirdPartyLoginModuleParam,
                            final ThirdPartyLoginFragment thirdPartyLoginFragmentParam) {
        // Fully qualified because the imported app.di2 ThirdPartyLoginFactory shares its simple
        // name; this one is the provider, while the imported one supplies the view model at
        // injection.
        this.thirdPartyLoginViewModelImplProvider = new app.login.ThirdPartyLoginFactory(
          AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl),
          AppComponentImpl.getAnalyticsProvider(appComponentImpl), AppComponentImpl.getCurrentLanguageCodeProvider(appComponentImpl));
    }

    @Override
    public void inject(ThirdPartyLoginFragment fragment) {
        injectThirdPartyLoginFragment(fragment);
    }

    private ThirdPartyLoginFragment injectThirdPartyLoginFragment(ThirdPartyLoginFragment instance) {
        // buildActivityInjector is called again on every injection; nothing is cached in this
        // subcomponent.
        instance.mChildFragmentInjector = appComponentImpl.buildActivityInjector();
        instance.emailClient = (EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
        // The stored fragment, not instance, is passed, tying the view model to the fragment given
        // at creation.
        instance.viewModel = ThirdPartyLoginFactory.provideThirdPartyLoginViewModel(thirdPartyLoginModule,
          thirdPartyLoginFragment, thirdPartyLoginViewModelImplProvider);
        return instance;
    }
}

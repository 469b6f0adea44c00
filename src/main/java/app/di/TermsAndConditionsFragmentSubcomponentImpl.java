/*
 * Injects a TermsAndConditionsFragment with its android injector, email client and view model.
 * Construction keeps a SpareModuleTwo module and the fragment, then creates a
 * TermsAndConditionsViewModelImpl_Factory from seven app-level providers, four of them the
 * getTermsUrlProvider, getPpUrlProvider and public-administration URL providers. inject passes the
 * android injector to BaseFragment_MembersInjector and obtains the view model from
 * TermsAndConditionsViewModelFactory with the module, stored fragment and factory.
 */
package app.di;

import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsFragment;
import dagger.android.AndroidInjector;
import app.email.EmailClient;
import dagger.internal.Provider;
import app.di2.SpareModuleTwo;
import app.di2.TermsAndConditionsViewModelFactory;
import onboarding.terms.TermsAndConditionsViewModelImpl;
import terms.TermsAndConditionsViewModelImpl_Factory;
import di.AppComponentImpl;

public final class TermsAndConditionsFragmentSubcomponentImpl implements AndroidInjector<TermsAndConditionsFragment> {

    private final AppComponentImpl appComponentImpl;

    private final TermsAndConditionsFragmentSubcomponentImpl termsAndConditionsFragmentSubcomponentImpl = this;

    /**
     * Passed unchanged to TermsAndConditionsViewModelFactory on every inject call.
     */
    private final SpareModuleTwo termsAndConditionsModule;

    private final TermsAndConditionsFragment termsAndConditionsFragment;

    private Provider<TermsAndConditionsViewModelImpl> termsAndConditionsViewModelImplProvider;

    public TermsAndConditionsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                                                       SpareModuleTwo termsAndConditionsModuleParam, TermsAndConditionsFragment termsAndConditionsFragmentParam) {
        this.appComponentImpl = appComponentImpl;
        this.termsAndConditionsModule = termsAndConditionsModuleParam;
        this.termsAndConditionsFragment = termsAndConditionsFragmentParam;

        initialize(termsAndConditionsModuleParam,termsAndConditionsFragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SpareModuleTwo termsAndConditionsModuleParam,
                            final TermsAndConditionsFragment termsAndConditionsFragmentParam) {
        // Seven positional provider arguments; the two plain URL providers come before their
        // public-administration counterparts, and the order must match the factory constructor.
        this.termsAndConditionsViewModelImplProvider = new TermsAndConditionsViewModelImpl_Factory(
          AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl),
          AppComponentImpl.getTermsUrlProvider(appComponentImpl), AppComponentImpl.getPpUrlProvider(appComponentImpl),
          AppComponentImpl.getPublicAdministrationTermsUrlProvider(appComponentImpl), AppComponentImpl.getPublicAdministrationPpUrlProvider(appComponentImpl),
          AppComponentImpl.getAnalyticsProvider(appComponentImpl));
    }

    @Override
    public void inject(TermsAndConditionsFragment fragment) {
        injectTermsAndConditionsFragment(fragment);
    }

    private TermsAndConditionsFragment injectTermsAndConditionsFragment(TermsAndConditionsFragment instance) {
        // The android injector is set through BaseFragment_MembersInjector rather than by a direct
        // field write, and buildActivityInjector is called on each injection.
        BaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.buildActivityInjector());
        instance.emailClient = (EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
        // Uses the fragment captured at creation, so the injected instance should be that same
        // fragment.
        instance.viewModel = TermsAndConditionsViewModelFactory.provideTermsAndConditionsViewModel(termsAndConditionsModule,
          termsAndConditionsFragment, termsAndConditionsViewModelImplProvider);
        return instance;
    }
}

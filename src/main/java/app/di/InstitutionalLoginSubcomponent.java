/*
 * Builds and applies the injector for one InstitutionalLoginFragment. The constructor prepares two
 * providers from AppComponentImpl getters: an InstitutionalLoginFactory for the login view model
 * and an AuthenticatedFactory for the institutional user shared view model. inject sets the
 * Android injector and email client, then obtains both view models through module-level factory
 * methods, using the stored module and fragment.
 */
package app.di;

import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginFragment;
import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginViewModelImpl;

import app.auth.AuthenticatedFactory;
import app.auth.InstitutionalUserSharedViewModelImpl;
import app.di2.InstitutionalLoginModule;
import app.di2.InstitutionalLoginViewModelFactory;
import app.di2.InstitutionalLoginViewModelFactory2;
import dagger.android.AndroidInjector;
import di.institutional.InstitutionalLoginFactory;
import dagger.internal.Provider;
import di.AppComponentImpl;

public final class InstitutionalLoginSubcomponent implements AndroidInjector {
    private final InstitutionalLoginSubcomponent institutionalLoginFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;
    private final InstitutionalLoginModule institutionalLoginModule;
    private final InstitutionalLoginFragment fragment;
    private Provider<InstitutionalLoginViewModelImpl> institutionalLoginViewModelImplProvider;
    private Provider<InstitutionalUserSharedViewModelImpl> institutionalUserSharedViewModelImplProvider;

    public InstitutionalLoginSubcomponent(AppComponentImpl appComponentImpl,
            InstitutionalLoginModule institutionalLoginModule, InstitutionalLoginFragment fragment) {
        this.appComponentImpl = appComponentImpl;
        this.institutionalLoginModule = institutionalLoginModule;
        this.fragment = fragment;
        // The factory is handed over as a provider, not a view model, which leaves creation to the
        // module's view model method.
        this.institutionalLoginViewModelImplProvider = new InstitutionalLoginFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getSubscriptionRepositoryProvider(appComponentImpl), AppComponentImpl.getTickerProvider(appComponentImpl), AppComponentImpl.getSocialAuthenticatorProvider(appComponentImpl), AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getDeviceRepositoryProvider(appComponentImpl));
        // Reuses the crash, user and social authentication getters that also feed the login
        // factory above. The analytics and retry providers are used only here.
        this.institutionalUserSharedViewModelImplProvider = new AuthenticatedFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getSocialAuthenticatorProvider(appComponentImpl), AppComponentImpl.getAnalyticsProvider(appComponentImpl), AppComponentImpl.getRetryControllerProvider(appComponentImpl));
    }

    @Override
    public void inject(Object instance) {
        // Anything other than an InstitutionalLoginFragment fails here with ClassCastException
        // before any field is set.
        InstitutionalLoginFragment fragmentInstance = (InstitutionalLoginFragment) instance;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragmentInstance, appComponentImpl.buildActivityInjector());
        fragmentInstance.emailClient = AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
        // Both view model calls use the fragment stored at construction as the owner, not the
        // argument passed to inject.
        fragmentInstance.viewModel = InstitutionalLoginViewModelFactory.provideInstitutionalLoginViewModel(institutionalLoginModule, fragment, institutionalLoginViewModelImplProvider);
        // The field named analyticsTracker is filled from the institutional user shared view model
        // provider, through InstitutionalLoginViewModelFactory2.
        fragmentInstance.analyticsTracker = InstitutionalLoginViewModelFactory2.provideInstitutionalLoginViewModel(institutionalLoginModule, fragment, institutionalUserSharedViewModelImplProvider);
    }
}

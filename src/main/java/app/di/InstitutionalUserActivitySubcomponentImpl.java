/*
 * Supplies an InstitutionalUserActivity with its email client and shared view model. Construction
 * stores the activity and creates an AuthenticatedFactory from five app-level providers; inject
 * then asks InstitutionalUserViewModelFactory for the view model, passing the stored activity and
 * that factory.
 */
package app.di;

import com.belriria.student.feature.institutional_user.InstitutionalUserActivity;
import dagger.android.AndroidInjector;
import app.email.EmailClient;
import dagger.internal.Provider;
import app.auth.AuthenticatedFactory;
import app.auth.InstitutionalUserSharedViewModelImpl;
import app.di2.InstitutionalUserViewModelFactory;
import di.AppComponentImpl;

public final class InstitutionalUserActivitySubcomponentImpl implements AndroidInjector<InstitutionalUserActivity> {

    private final AppComponentImpl appComponentImpl;

    private final InstitutionalUserActivitySubcomponentImpl institutionalUserActivitySubcomponentImpl = this;

    private final InstitutionalUserActivity institutionalUserActivity;

    /**
     * Set once during construction and reused for each inject call on this subcomponent.
     */
    private Provider<InstitutionalUserSharedViewModelImpl> institutionalUserSharedViewModelImplProvider;

    public InstitutionalUserActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
                                                      InstitutionalUserActivity institutionalUserActivityParam) {
        this.appComponentImpl = appComponentImpl;
        this.institutionalUserActivity = institutionalUserActivityParam;

        initialize(institutionalUserActivityParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final InstitutionalUserActivity institutionalUserActivityParam) {
        // The five providers are positional, so their order must follow the AuthenticatedFactory
        // constructor; the factory is built once here, not per injection.
        this.institutionalUserSharedViewModelImplProvider = new AuthenticatedFactory(
          AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl),
          AppComponentImpl.getSocialAuthenticatorProvider(appComponentImpl), AppComponentImpl.getAnalyticsProvider(appComponentImpl),
          AppComponentImpl.getRetryControllerProvider(appComponentImpl));
    }

    @Override
    public void inject(InstitutionalUserActivity activity) {
        injectInstitutionalUserActivity(activity);
    }

    private InstitutionalUserActivity injectInstitutionalUserActivity(InstitutionalUserActivity instance) {
        instance.emailClient = (EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
        // Uses the activity captured at construction rather than the injected instance, so create
        // and inject should receive the same activity.
        instance.viewModel = InstitutionalUserViewModelFactory.provideInstitutionalUserViewModel(institutionalUserActivity,
          institutionalUserSharedViewModelImplProvider);
        return instance;
    }
}

/*
 * Injects a LanguageChooserFragment with a child injector, an email client and a view model. The
 * constructor keeps the module and fragment and, through initialize, creates an
 * app.factory.languagechooser.LanguageChooserViewModelFactory fed by six app-level providers. Each
 * inject call then asks the imported app.di2 LanguageChooserViewModelFactory to produce the view
 * model from the module, the stored fragment and that provider.
 */
package app.di;

import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserFragment;
import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserViewModelImpl;
import dagger.android.AndroidInjector;
import app.email.EmailClient;
import dagger.internal.Provider;
import app.di2.LanguageChooserModule;
import app.di2.LanguageChooserViewModelFactory;
import di.AppComponentImpl;

public final class LanguageChooserFragmentSubcomponentImpl implements AndroidInjector<LanguageChooserFragment> {

    private final AppComponentImpl appComponentImpl;

    private final LanguageChooserFragmentSubcomponentImpl languageChooserFragmentSubcomponentImpl = this;

    private final LanguageChooserModule languageChooserModule;

    private final LanguageChooserFragment languageChooserFragment;

    private Provider<LanguageChooserViewModelImpl> languageChooserViewModelImplProvider;

    public LanguageChooserFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                                                    LanguageChooserModule languageChooserModuleParam, LanguageChooserFragment languageChooserFragmentParam) {
        this.appComponentImpl = appComponentImpl;
        this.languageChooserModule = languageChooserModuleParam;
        this.languageChooserFragment = languageChooserFragmentParam;

        initialize(languageChooserModuleParam,languageChooserFragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LanguageChooserModule languageChooserModuleParam,
                            final LanguageChooserFragment languageChooserFragmentParam) {
        // Fully qualified to tell it apart from the imported app.di2
        // LanguageChooserViewModelFactory, which has the same simple name; the raw Provider cast
        // on the settings-repository provider lets it be passed without a generic type match.
        this.languageChooserViewModelImplProvider = new app.factory.languagechooser.LanguageChooserViewModelFactory(
          AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl),
          AppComponentImpl.getResourcesProvider(appComponentImpl), (Provider) AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl),
          AppComponentImpl.getCurrentLanguageCodeProvider(appComponentImpl), AppComponentImpl.getAnalyticsProvider(appComponentImpl));
    }

    @Override
    public void inject(LanguageChooserFragment fragment) {
        injectLanguageChooserFragment(fragment);
    }

    private LanguageChooserFragment injectLanguageChooserFragment(LanguageChooserFragment instance) {
        // Each injection calls buildActivityInjector again instead of reusing an injector held by
        // this subcomponent.
        instance.mChildFragmentInjector = appComponentImpl.buildActivityInjector();
        instance.emailClient = (EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
        // languageChooserModule is the instance the builder made for this fragment, and the
        // fragment passed is the one captured at construction rather than instance.
        instance.viewModel = LanguageChooserViewModelFactory.provideLanguageChooserViewModel(languageChooserModule,
          languageChooserFragment, languageChooserViewModelImplProvider);
        return instance;
    }
}

/*
 * Fills a ChoiceFragment's fields from the shared app component. The constructor stores the
 * component, module and fragment, then builds a ChoiceDialogFactory over five component providers.
 * inject later reads that provider, so construction must finish before any inject call. Each
 * inject call builds a fresh child injector and resolves the email client and view model again.
 */
package app.di;

import app.choice.ChoiceDialogFactory;
import app.di2.ChoiceModule;
import app.di2.ChoiceViewModelFactory;
import app.email.EmailClient;
import com.belriria.student.feature.choice_dialog.ChoiceFragment;
import com.belriria.student.feature.choice_dialog.ChoiceViewModelImpl;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import di.AppComponentImpl;

public final class ChoiceFragmentSubcomponentImpl implements AndroidInjector {
  private final ChoiceFragmentSubcomponentImpl choiceFragmentSubcomponentImpl = this;

  private final AppComponentImpl appComponentImpl;

  private final ChoiceModule choiceModule;

  private final ChoiceFragment fragment;

  private Provider<ChoiceViewModelImpl> choiceViewModelImplProvider;

  public ChoiceFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      ChoiceModule choiceModuleParam, ChoiceFragment fragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.choiceModule = choiceModuleParam;
    this.fragment = fragmentParam;
    initialize(choiceModuleParam, fragmentParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final ChoiceModule choiceModuleParam, final ChoiceFragment fragmentParam) {
    // Built once per subcomponent and reused by every injection; the factory is handed providers,
    // not resolved objects.
    this.choiceViewModelImplProvider = new ChoiceDialogFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getZenreRiaProvider(appComponentImpl), AppComponentImpl.getNativeSrPackageProvider(appComponentImpl));
  }

  @Override
  public final void inject(Object o) {
    injectChoiceFragment((ChoiceFragment) o);
  }

  private ChoiceFragment injectChoiceFragment(ChoiceFragment instance) {
    instance.mChildFragmentInjector = appComponentImpl.buildActivityInjector();
    instance.emailClient = (EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
    // The view model is resolved against the fragment stored at construction, not the instance
    // argument, so inject should receive that same fragment.
    instance.viewModel = ChoiceViewModelFactory.provideChoiceViewModel(choiceModule, fragment, choiceViewModelImplProvider);
    return instance;
  }
}

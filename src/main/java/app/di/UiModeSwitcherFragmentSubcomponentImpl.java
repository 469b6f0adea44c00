/*
 * Injects a UiModeSwitcherFragment. The constructor stores the module and fragment and builds a
 * view model provider from the crash reporting, user repository and UI mode switcher providers.
 * Inject then sets the child fragment injector, email client and view model.
 */
package app.di;

import com.belriria.student.feature.dashboard.settings.ui_mode_switcher.UiModeSwitcherFragment;

import app.di2.UiModeSwitcherModule;
import app.di2.UiModeSwitcherViewModelProvider;
import app.email.EmailClient;
import app.settings.uimode.UiModeSwitcherViewModelImpl;
import app.settings.uimode.UiModeSwitcherViewModelImplFactory;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import di.AppComponentImpl;

public final class UiModeSwitcherFragmentSubcomponentImpl implements AndroidInjector {
  private final UiModeSwitcherFragmentSubcomponentImpl uiModeSwitcherFragmentSubcomponentImpl =
      this;

  private final AppComponentImpl appComponentImpl;

  private final UiModeSwitcherModule uiModeSwitcherModule;

  private final UiModeSwitcherFragment uiModeSwitcherFragment;

  /**
   * Set once in initialize and read by each inject call to build the view model.
   */
  private Provider<UiModeSwitcherViewModelImpl> uiModeSwitcherViewModelImplProvider;

  public UiModeSwitcherFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      UiModeSwitcherModule uiModeSwitcherModuleParam,
      UiModeSwitcherFragment uiModeSwitcherFragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.uiModeSwitcherModule = uiModeSwitcherModuleParam;
    this.uiModeSwitcherFragment = uiModeSwitcherFragmentParam;

    initialize(uiModeSwitcherModuleParam, uiModeSwitcherFragmentParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final UiModeSwitcherModule uiModeSwitcherModuleParam,
      final UiModeSwitcherFragment uiModeSwitcherFragmentParam) {
    this.uiModeSwitcherViewModelImplProvider = new UiModeSwitcherViewModelImplFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getUiModeSwitcherProvider(appComponentImpl));
  }

  @Override
  public final void inject(Object instance) {
    // An argument of any other type fails this cast.
    injectUiModeSwitcherFragment((UiModeSwitcherFragment) instance);
  }

  private UiModeSwitcherFragment injectUiModeSwitcherFragment(UiModeSwitcherFragment instance) {
    // Calls buildActivityInjector on the app component once per inject and writes the result
    // straight to the field.
    instance.mChildFragmentInjector = appComponentImpl.buildActivityInjector();
    instance.emailClient = (EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
    // The module and fragment given here come from construction, not from the instance argument,
    // so the view model is bound to the stored fragment.
    instance.viewModel = UiModeSwitcherViewModelProvider.provideViewModel(uiModeSwitcherModule, uiModeSwitcherFragment, uiModeSwitcherViewModelImplProvider);
    return instance;
  }
}

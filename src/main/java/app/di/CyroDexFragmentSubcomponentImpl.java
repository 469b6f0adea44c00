package app.di;

import app.auth.AuthenticatedFactory;
import app.auth.InstitutionalUserSharedViewModelImpl;
import app.di2.CyroDexModule;
import app.di2.CyroDexSecondaryViewModelFactory;
import app.di2.CyroDexViewModelFactory;
import com.belriria.student.feature.institutional_user.dkt_offboarding.CyroDexFragment;
import dagger.android.AndroidInjector;
import cyrodex.CyroDexViewModelImpl;
import cyrodex.UserPresenterFactory;
import dagger.internal.Provider;
import di.AppComponentImpl;

/**
 * Injector for CyroDexFragment. It wires two view models: the fragment's own and a shared
 * institutional-user one.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public final class CyroDexFragmentSubcomponentImpl implements AndroidInjector<CyroDexFragment> {
  private final CyroDexModule cyroDexModule;

  private final CyroDexFragment cyroDexFragment;

  private final AppComponentImpl appComponentImpl;

  private final CyroDexFragmentSubcomponentImpl cyroDexFragmentSubcomponentImpl;

  private Provider<CyroDexViewModelImpl> cyroDexViewModelImplProvider;

  private Provider<InstitutionalUserSharedViewModelImpl> institutionalUserSharedViewModelImplProvider;

  public CyroDexFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      CyroDexModule cyroDexModuleParam,
      CyroDexFragment cyroDexFragmentParam) {
    this.cyroDexFragmentSubcomponentImpl = this;
    this.appComponentImpl = appComponentImpl;
    this.cyroDexModule = cyroDexModuleParam;
    this.cyroDexFragment = cyroDexFragmentParam;
    // Runs last so that appComponentImpl is already set when both providers are built from it.
    initialize(cyroDexModuleParam, cyroDexFragmentParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final CyroDexModule cyroDexModuleParam,
      final CyroDexFragment cyroDexFragmentParam) {
    this.cyroDexViewModelImplProvider = new UserPresenterFactory(appComponentImpl.provideCrashlyticsProvider, appComponentImpl.userRepositoryProvider);
    // The shared view-model provider needs social authentication, analytics and retry control, on
    // top of crashlytics and the user repository.
    this.institutionalUserSharedViewModelImplProvider = new AuthenticatedFactory(appComponentImpl.provideCrashlyticsProvider, appComponentImpl.userRepositoryProvider, appComponentImpl.socialAuthenticatorProvider, appComponentImpl.analyticsProvider, appComponentImpl.retryControllerProvider);
  }

  @Override
  public void inject(CyroDexFragment cyroDexFragment) {
    injectCyroDexFragment(cyroDexFragment);
  }

  private CyroDexFragment injectCyroDexFragment(CyroDexFragment instance) {
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.buildActivityInjector());
    instance.emailClient = appComponentImpl.emailClientProvider.get();
    // Both view models are resolved through the same module and the stored fragment, not the
    // argument of inject.
    instance.viewModel = CyroDexSecondaryViewModelFactory.provideViewModel(cyroDexModule, cyroDexFragment, cyroDexViewModelImplProvider);
    // The shared view model is looked up separately from the fragment's own view model, so the two
    // may have different scopes.
    instance.sharedViewModel = CyroDexViewModelFactory.provideViewModel(cyroDexModule, cyroDexFragment, institutionalUserSharedViewModelImplProvider);
    return instance;
  }
}

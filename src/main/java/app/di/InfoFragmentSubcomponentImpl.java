/*
 * Fills an InfoFragment's fields. Construction stores the module and fragment and prepares a
 * CrashlyticsUserFactory from two application-level providers. inject then sets the child-fragment
 * injector, fetches the email client and asks InfoViewModelFactory for the view model, passing the
 * stored module, the stored fragment and that factory.
 */
package app.di;

import app.di2.InfoModule;
import app.di2.InfoViewModelFactory;
import app.factory.crashlytics.CrashlyticsUserFactory;
import app.factory.crashlytics.InfoViewModelImpl;
import com.belriria.student.feature.billing.info.InfoFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import di.AppComponentImpl;

@SuppressWarnings({ "unchecked", "rawtypes" })
public final class InfoFragmentSubcomponentImpl implements AndroidInjector<InfoFragment> {
  // Created by the caller and kept for every later injection, since provideInfoViewModel needs it
  // each time.
  private final InfoModule infoModule;

  private final InfoFragment infoFragment;

  private final AppComponentImpl appComponentImpl;

  private final InfoFragmentSubcomponentImpl infoFragmentSubcomponentImpl;

  private Provider<InfoViewModelImpl> infoViewModelImplProvider;

  public InfoFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      InfoModule infoModuleParam, InfoFragment infoFragmentParam) {
    this.infoFragmentSubcomponentImpl = this;
    this.appComponentImpl = appComponentImpl;
    this.infoModule = infoModuleParam;
    this.infoFragment = infoFragmentParam;
    initialize(infoModuleParam, infoFragmentParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final InfoModule infoModuleParam, final InfoFragment infoFragmentParam) {
    this.infoViewModelImplProvider = new CrashlyticsUserFactory(appComponentImpl.provideCrashlyticsProvider, appComponentImpl.userRepositoryProvider);
  }

  @Override
  public void inject(InfoFragment infoFragment) {
    injectInfoFragment(infoFragment);
  }

  private InfoFragment injectInfoFragment(InfoFragment instance) {
    // Stores the injector returned by buildActivityInjector as the fragment's child-fragment
    // injector.
    instance.mChildFragmentInjector = appComponentImpl.buildActivityInjector();
    instance.emailClient = appComponentImpl.emailClientProvider.get();
    // The view model is resolved against the fragment captured at construction, so this injector
    // belongs to that one fragment.
    instance.viewModel = InfoViewModelFactory.provideInfoViewModel(infoModule, infoFragment, infoViewModelImplProvider);
    return instance;
  }
}

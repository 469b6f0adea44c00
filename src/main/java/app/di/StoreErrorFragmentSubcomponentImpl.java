/*
 * Injects a StoreErrorFragment. The constructor stores the module and fragment handed in by its
 * creator and prepares a StoreErrorViewModelImplFactory over two application-level providers.
 * inject writes the child-fragment injector and email client, then has StoreErrorViewModelFactory
 * produce the view model from the stored module, the stored fragment and that factory.
 */
package app.di;

import app.di2.StoreErrorModule;
import app.di2.StoreErrorViewModelFactory;
import app.storeerror.StoreErrorViewModelImpl;
import app.storeerror.StoreErrorViewModelImplFactory;
import com.belriria.student.feature.billing.store_error.StoreErrorFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import di.AppComponentImpl;

@SuppressWarnings({ "unchecked", "rawtypes" })
public final class StoreErrorFragmentSubcomponentImpl implements AndroidInjector<StoreErrorFragment> {
  // Supplied by the creator rather than made here, and kept because every injection passes it to
  // provideStoreErrorViewModel.
  private final StoreErrorModule storeErrorModule;

  private final StoreErrorFragment storeErrorFragment;

  private final AppComponentImpl appComponentImpl;

  private final StoreErrorFragmentSubcomponentImpl storeErrorFragmentSubcomponentImpl;

  // Built once per subcomponent in initialize and shared by all later injections.
  private Provider<StoreErrorViewModelImpl> storeErrorViewModelImplProvider;

  public StoreErrorFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      StoreErrorModule storeErrorModuleParam, StoreErrorFragment storeErrorFragmentParam) {
    this.storeErrorFragmentSubcomponentImpl = this;
    this.appComponentImpl = appComponentImpl;
    this.storeErrorModule = storeErrorModuleParam;
    this.storeErrorFragment = storeErrorFragmentParam;
    initialize(storeErrorModuleParam, storeErrorFragmentParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final StoreErrorModule storeErrorModuleParam,
      final StoreErrorFragment storeErrorFragmentParam) {
    this.storeErrorViewModelImplProvider = new StoreErrorViewModelImplFactory(appComponentImpl.provideCrashlyticsProvider, appComponentImpl.userRepositoryProvider);
  }

  @Override
  public void inject(StoreErrorFragment storeErrorFragment) {
    injectStoreErrorFragment(storeErrorFragment);
  }

  private StoreErrorFragment injectStoreErrorFragment(StoreErrorFragment instance) {
    instance.mChildFragmentInjector = appComponentImpl.buildActivityInjector();
    instance.emailClient = appComponentImpl.emailClientProvider.get();
    // The view model is tied to storeErrorFragment captured at construction, so this injector
    // should only be used on that fragment.
    instance.viewModel = StoreErrorViewModelFactory.provideStoreErrorViewModel(storeErrorModule, storeErrorFragment, storeErrorViewModelImplProvider);
    return instance;
  }
}

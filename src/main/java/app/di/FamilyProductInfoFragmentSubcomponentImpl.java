/*
 * Injects a FamilyProductInfoFragment. The constructor records the app component, the module and
 * the fragment, and initialize builds a view-model provider factory that needs only the crash
 * reporter and user repository providers. inject sets the two BaseFragment fields through
 * BaseFragment_MembersInjector, then the view model through the fragment's own members injector.
 * The view model comes from the module's provider method, which is given the fragment stored at
 * construction and the provider.
 */
package app.di;

import app.billing.familyproduct.FamilyProductInfoViewModelImpl;
import app.billing.familyproduct.FamilyProductInfoViewModelImplFactory;
import app.di2.FamilyProductInfoModule;
import app.di2.FamilyProductInfoViewModelFactory;
import com.belriria.student.feature.billing.family_product_info.FamilyProductInfoFragment;
import com.belriria.student.feature.billing.family_product_info.FamilyProductInfoFragment_MembersInjector;
import dagger.android.AndroidInjector;
import javax.inject.Provider;
import di.AppComponentImpl;

public final class FamilyProductInfoFragmentSubcomponentImpl implements AndroidInjector<FamilyProductInfoFragment> {
  private final FamilyProductInfoModule familyProductInfoModule;

  private final AppComponentImpl appComponentImpl;

  private final FamilyProductInfoFragmentSubcomponentImpl familyProductInfoFragmentSubcomponentImpl = this;

  private final FamilyProductInfoFragment arg0;

  private Provider<FamilyProductInfoViewModelImpl> familyProductInfoViewModelImplProvider;

  public FamilyProductInfoFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      FamilyProductInfoModule familyProductInfoModuleParam,
      FamilyProductInfoFragment fragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.familyProductInfoModule = familyProductInfoModuleParam;
    this.arg0 = fragmentParam;
    // initialize depends on appComponentImpl already being assigned, so it must stay last in the
    // constructor.
    initialize(familyProductInfoModuleParam, fragmentParam);

  }

  private void initialize(final FamilyProductInfoModule familyProductInfoModuleParam,
      final FamilyProductInfoFragment fragmentParam) {
    // This provider is built once and kept for the life of the subcomponent, so later inject calls
    // reuse it.
    this.familyProductInfoViewModelImplProvider = new FamilyProductInfoViewModelImplFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl));
  }

  @Override
  public void inject(FamilyProductInfoFragment arg0) {
    injectFamilyProductInfoFragment(arg0);
  }

  private FamilyProductInfoFragment injectFamilyProductInfoFragment(
      FamilyProductInfoFragment instance) {
    // The base-class injections come first, so that the android injector and email client are set
    // before the fragment-specific view model is.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.buildActivityInjector());

    BaseFragment_MembersInjector.injectEmailClient(instance, AppComponentImpl.getEmailClientProvider(appComponentImpl).get());

    // The arg0 field, not instance, is what the module method receives; the two are the same
    // object when the subcomponent was created for the fragment being injected.
    FamilyProductInfoFragment_MembersInjector.injectViewModel(instance, FamilyProductInfoViewModelFactory.provideFamilyProductInfoViewModel(familyProductInfoModule, arg0, familyProductInfoViewModelImplProvider));

    return instance;
  }
}

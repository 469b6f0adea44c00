/*
 * Injects a ProDetailsFragment. Construction keeps the module and fragment and builds a
 * ProductFactory from providers the application component exposes through static getters. inject
 * then sets the fragment's AndroidInjector via Dagger's DaggerFragment members-injector helper,
 * fetches the email client and asks ProDetailsViewModelFactory for the view model using the stored
 * module, the stored fragment and the ProductFactory.
 */
package app.di;

import app.di2.ProDetailsModule;
import app.di2.ProDetailsViewModelFactory;
import app.prodetails.ProDetailsViewModelImpl;
import app.prodetails.ProductFactory;
import com.belriria.student.feature.dashboard.settings.pro_details.ProDetailsFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import di.AppComponentImpl;

@SuppressWarnings({ "unchecked", "rawtypes" })
public final class ProDetailsFragmentSubcomponentImpl implements AndroidInjector<ProDetailsFragment> {
  private final ProDetailsModule proDetailsModule;

  private final ProDetailsFragment proDetailsFragment;

  private final AppComponentImpl appComponentImpl;

  private final ProDetailsFragmentSubcomponentImpl proDetailsFragmentSubcomponentImpl;

  // Set only in initialize, which the constructor calls after the module and fragment fields are
  // assigned, so it is ready before any inject call.
  private Provider<ProDetailsViewModelImpl> proDetailsViewModelImplProvider;

  public ProDetailsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      ProDetailsModule proDetailsModuleParam, ProDetailsFragment proDetailsFragmentParam) {
    this.proDetailsFragmentSubcomponentImpl = this;
    this.appComponentImpl = appComponentImpl;
    this.proDetailsModule = proDetailsModuleParam;
    this.proDetailsFragment = proDetailsFragmentParam;
    initialize(proDetailsModuleParam, proDetailsFragmentParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final ProDetailsModule proDetailsModuleParam,
      final ProDetailsFragment proDetailsFragmentParam) {
    this.proDetailsViewModelImplProvider = new ProductFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getProductRepositoryImplProvider(appComponentImpl));
  }

  @Override
  public void inject(ProDetailsFragment proDetailsFragment) {
    injectProDetailsFragment(proDetailsFragment);
  }

  private ProDetailsFragment injectProDetailsFragment(ProDetailsFragment instance) {
    // Goes through DaggerFragment_MembersInjector instead of a direct field write; the value
    // stored is the injector returned by buildActivityInjector.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.buildActivityInjector());
    instance.emailClient = AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
    instance.viewModel = ProDetailsViewModelFactory.provideProDetailsViewModel(proDetailsModule, proDetailsFragment, proDetailsViewModelImplProvider);
    return instance;
  }
}

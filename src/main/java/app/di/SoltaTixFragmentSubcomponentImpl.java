package app.di;

import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_guide.SoltaTixFragment;

import soltatix.SoltaTixViewModelImpl;
import app.soltatix.SoltaTixViewModelImplFactory;
import app.di2.SoltaTixViewModelFactory;
import app.email.EmailClient;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import di.AppComponentImpl;

/**
 * Injector scoped to one SoltaTixFragment. The fragment is fixed at construction, and the
 * view model is resolved against that fragment, not against the argument to inject().
 */
public final class SoltaTixFragmentSubcomponentImpl implements AndroidInjector {
  private final SoltaTixFragmentSubcomponentImpl soltaTixFragmentSubcomponentImpl = this;

  private final AppComponentImpl appComponentImpl;

  private final SoltaTixFragment soltaTixFragment;

  private Provider<SoltaTixViewModelImpl> soltaTixViewModelImplProvider;

  public SoltaTixFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, SoltaTixFragment soltaTixFragment) {
    this.appComponentImpl = appComponentImpl;
    this.soltaTixFragment = soltaTixFragment;

    // The provider must be set up before inject() runs. Otherwise the view model lookup would
    // receive a null provider.
    initialize(soltaTixFragment);
  }

  @SuppressWarnings("unchecked")
  private void initialize(SoltaTixFragment soltaTixFragment) {
    // This only wires a factory. No view model exists until the view model helper asks the
    // provider for one.
    this.soltaTixViewModelImplProvider = new SoltaTixViewModelImplFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl));
  }

  @Override
  public final void inject(Object instance) {
    injectSoltaTixFragment((SoltaTixFragment) instance);
  }

  private SoltaTixFragment injectSoltaTixFragment(SoltaTixFragment instance) {
    // Every injection builds a new activity injector instead of reusing an earlier one.
    instance.mChildFragmentInjector = appComponentImpl.buildActivityInjector();
    instance.emailClient = (EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
    // The view model is keyed to the fragment given at construction. Injecting a different
    // instance would still bind that first fragment's view model.
    instance.viewModel = SoltaTixViewModelFactory.provideSoltaTixViewModel(soltaTixFragment, soltaTixViewModelImplProvider);
    return instance;
  }
}

/*
 * Wires an InAppMessageFragment to the shared app component. At construction it keeps the
 * component, module and fragment, and builds one view-model factory over five component providers,
 * among them the application coroutine scope and the notification repository. inject then writes
 * the child injector, email client and view model straight into the fragment's fields.
 */
package app.di;

import app.di.notifications.CrashlyticsUserScopeNotificationBusFactory;
import app.di.notifications.InAppMessageViewModelImpl;
import app.di2.InAppMessageModule;
import app.di2.InAppMessageViewModelFactory;
import app.email.EmailClient;
import com.belriria.student.feature.in_app_message.InAppMessageFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import di.AppComponentImpl;

public final class InAppMessageFragmentSubcomponentImpl implements AndroidInjector {
  private final InAppMessageFragmentSubcomponentImpl inAppMessageFragmentSubcomponentImpl = this;

  private final AppComponentImpl appComponentImpl;

  private final InAppMessageModule inAppMessageModule;

  private final InAppMessageFragment fragment;

  private Provider<InAppMessageViewModelImpl> inAppMessageViewModelImplProvider;

  public InAppMessageFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      InAppMessageModule inAppMessageModuleParam, InAppMessageFragment fragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.inAppMessageModule = inAppMessageModuleParam;
    this.fragment = fragmentParam;
    initialize(inAppMessageModuleParam, fragmentParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final InAppMessageModule inAppMessageModuleParam,
      final InAppMessageFragment fragmentParam) {
    // The factory is made once per subcomponent and reused by every inject call; it is handed
    // providers, not resolved objects.
    this.inAppMessageViewModelImplProvider = new CrashlyticsUserScopeNotificationBusFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getApplicationCoroutineScopeProvider(appComponentImpl), AppComponentImpl.getNotificationRepositoryProvider(appComponentImpl), AppComponentImpl.getEventBusProvider(appComponentImpl));
  }

  @Override
  public final void inject(Object o) {
    injectInAppMessageFragment((InAppMessageFragment) o);
  }

  private InAppMessageFragment injectInAppMessageFragment(InAppMessageFragment instance) {
    // The field is written directly rather than through the DaggerFragment members injector, and a
    // new injector is built on each call.
    instance.mChildFragmentInjector = appComponentImpl.buildActivityInjector();
    instance.emailClient = (EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
    // The view model uses the fragment captured at construction rather than instance, so inject
    // should receive the same fragment the factory was given.
    instance.viewModel = InAppMessageViewModelFactory.provideInAppMessageViewModel(inAppMessageModule, fragment, inAppMessageViewModelImplProvider);
    return instance;
  }
}

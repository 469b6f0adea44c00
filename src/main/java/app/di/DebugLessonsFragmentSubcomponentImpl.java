/*
 * Injects a DebugLessonsFragment from the app component. The constructor stores the component and
 * fragment and builds a DebugLessonsFactory from the Crashlytics, user-repository and flavor
 * providers. inject then sets the Android injector, the email client and the view model on the
 * fragment, in that order. Unlike the choice and discount subcomponents, no module object is
 * involved.
 */
package app.di;

import app.di2.DebugLessonsViewModelFactory;
import app.email.EmailClient;
import app.factory.debug.DebugLessonsFactory;
import com.belriria.student.feature.debug.lessons.DebugLessonsFragment;
import com.belriria.student.feature.debug.lessons.DebugLessonsViewModel;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import di.AppComponentImpl;

public final class DebugLessonsFragmentSubcomponentImpl implements AndroidInjector {
  private final DebugLessonsFragmentSubcomponentImpl debugLessonsFragmentSubcomponentImpl = this;

  private final AppComponentImpl appComponentImpl;

  private final DebugLessonsFragment fragment;

  private Provider<DebugLessonsViewModel> debugLessonsViewModelImplProvider;

  public DebugLessonsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      DebugLessonsFragment fragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.fragment = fragmentParam;
    initialize(fragmentParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final DebugLessonsFragment fragmentParam) {
    this.debugLessonsViewModelImplProvider = new DebugLessonsFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getFlavorProvider(appComponentImpl));
  }

  @Override
  public final void inject(Object o) {
    injectDebugLessonsFragment((DebugLessonsFragment) o);
  }

  private DebugLessonsFragment injectDebugLessonsFragment(DebugLessonsFragment instance) {
    // The Android injector goes through the DaggerFragment members injector rather than a direct
    // field write, and a new injector is built on each inject call.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.buildActivityInjector());
    instance.emailClient = (EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
    // No module is passed, and the view model is tied to the fragment stored at construction
    // rather than instance, so inject should receive that same fragment.
    instance.viewModel = DebugLessonsViewModelFactory.provideDebugLessonsViewModel(fragment, debugLessonsViewModelImplProvider);
    return instance;
  }
}

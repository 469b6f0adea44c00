/*
 * Injects a StoryIntroFragment with two view models. initialize builds a PreferencesFactory over
 * three application providers and a UserFactory over two. inject sets the fragment's
 * AndroidInjector and email client, then resolves viewModel through StoryIntroViewModelFactory2
 * with the PreferencesFactory, and sharedViewModel through StoryIntroViewModelFactory with the
 * UserFactory, both against the stored module and fragment.
 */
package app.di;

import app.di2.StoryIntroModule;
import app.di2.StoryIntroViewModelFactory;
import app.di2.StoryIntroViewModelFactory2;
import app.onboarding.OnboardingItemContainerViewModelImpl;
import app.onboarding.UserFactory;
import com.belriria.student.feature.onboarding.story_intro.StoryIntroFragment;
import dagger.android.AndroidInjector;
import preferences.PreferencesFactory;
import preferences.StoryIntroViewModelImpl;
import dagger.internal.Provider;
import di.AppComponentImpl;

@SuppressWarnings({ "unchecked", "rawtypes" })
public final class StoryIntroFragmentSubcomponentImpl implements AndroidInjector<StoryIntroFragment> {
  private final StoryIntroModule storyIntroModule;

  private final StoryIntroFragment storyIntroFragment;

  private final AppComponentImpl appComponentImpl;

  private final StoryIntroFragmentSubcomponentImpl storyIntroFragmentSubcomponentImpl;

  // Typed as a Provider of StoryIntroViewModelImpl; it backs the fragment's viewModel field.
  private Provider<StoryIntroViewModelImpl> storyIntroViewModelImplProvider;

  // Typed as a Provider of OnboardingItemContainerViewModelImpl; it backs sharedViewModel, not
  // viewModel.
  private Provider<OnboardingItemContainerViewModelImpl> onboardingItemContainerViewModelImplProvider;

  public StoryIntroFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      StoryIntroModule storyIntroModuleParam, StoryIntroFragment storyIntroFragmentParam) {
    this.storyIntroFragmentSubcomponentImpl = this;
    this.appComponentImpl = appComponentImpl;
    this.storyIntroModule = storyIntroModuleParam;
    this.storyIntroFragment = storyIntroFragmentParam;
    initialize(storyIntroModuleParam, storyIntroFragmentParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final StoryIntroModule storyIntroModuleParam,
      final StoryIntroFragment storyIntroFragmentParam) {
    this.storyIntroViewModelImplProvider = new PreferencesFactory(appComponentImpl.provideCrashlyticsProvider, appComponentImpl.userRepositoryProvider, appComponentImpl.appSettingsRepositoryImplProvider);
    // UserFactory takes only the first two of the three providers used just above, both from the
    // same application component.
    this.onboardingItemContainerViewModelImplProvider = new UserFactory(appComponentImpl.provideCrashlyticsProvider, appComponentImpl.userRepositoryProvider);
  }

  @Override
  public void inject(StoryIntroFragment storyIntroFragment) {
    injectStoryIntroFragment(storyIntroFragment);
  }

  private StoryIntroFragment injectStoryIntroFragment(StoryIntroFragment instance) {
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.buildActivityInjector());
    instance.emailClient = appComponentImpl.emailClientProvider.get();
    // The two helper classes are easy to mix up: StoryIntroViewModelFactory2 pairs with
    // storyIntroViewModelImplProvider, and StoryIntroViewModelFactory with
    // onboardingItemContainerViewModelImplProvider.
    instance.viewModel = StoryIntroViewModelFactory2.provideViewModel(storyIntroModule, storyIntroFragment, storyIntroViewModelImplProvider);
    instance.sharedViewModel = StoryIntroViewModelFactory.provideViewModel(storyIntroModule, storyIntroFragment, onboardingItemContainerViewModelImplProvider);
    return instance;
  }
}

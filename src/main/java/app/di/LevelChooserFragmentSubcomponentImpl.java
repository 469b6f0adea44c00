/*
 * Injects a LevelChooserFragment. The constructor stores the fragment and, through initialize,
 * builds a LevelChooserFactory from four application-level providers, one fetched through the
 * static AppComponentImpl.getContentsRepositoryProvider accessor. inject then sets the
 * child-fragment injector and email client, and gets the view model from
 * LevelChooserViewModelProvider using the stored fragment and that factory.
 */
package app.di;

import app.dashboard.levelchooser.LevelChooserFactory;
import app.di2.LevelChooserViewModelProvider;
import com.belriria.student.feature.dashboard.level_chooser.LevelChooserFragment;
import com.belriria.student.feature.dashboard.level_chooser.LevelChooserViewModelImpl;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import di.AppComponentImpl;

@SuppressWarnings({ "unchecked", "rawtypes" })
public final class LevelChooserFragmentSubcomponentImpl implements AndroidInjector<LevelChooserFragment> {
  private final LevelChooserFragment levelChooserFragment;

  private final AppComponentImpl appComponentImpl;

  private final LevelChooserFragmentSubcomponentImpl levelChooserFragmentSubcomponentImpl;

  // Assigned once in initialize and reused for every injection as the provider handed to
  // LevelChooserViewModelProvider.
  private Provider<LevelChooserViewModelImpl> levelChooserViewModelImplProvider;

  public LevelChooserFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      LevelChooserFragment levelChooserFragmentParam) {
    this.levelChooserFragmentSubcomponentImpl = this;
    this.appComponentImpl = appComponentImpl;
    this.levelChooserFragment = levelChooserFragmentParam;
    initialize(levelChooserFragmentParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final LevelChooserFragment levelChooserFragmentParam) {
    this.levelChooserViewModelImplProvider = new LevelChooserFactory(appComponentImpl.provideCrashlyticsProvider, appComponentImpl.userRepositoryProvider, AppComponentImpl.getContentsRepositoryProvider(appComponentImpl), appComponentImpl.analyticsProvider);
  }

  @Override
  public void inject(LevelChooserFragment levelChooserFragment) {
    injectLevelChooserFragment(levelChooserFragment);
  }

  private LevelChooserFragment injectLevelChooserFragment(LevelChooserFragment instance) {
    instance.mChildFragmentInjector = appComponentImpl.buildActivityInjector();
    instance.emailClient = appComponentImpl.emailClientProvider.get();
    // Uses levelChooserFragment from construction, not the instance argument, so call inject only
    // with the fragment this subcomponent was made for.
    instance.viewModel = LevelChooserViewModelProvider.provideViewModel(levelChooserFragment, levelChooserViewModelImplProvider);
    return instance;
  }
}

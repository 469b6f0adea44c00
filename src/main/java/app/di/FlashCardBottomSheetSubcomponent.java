/*
 * Injects a FlashCardBottomSheetFragment. The constructor stores the app component, the module and
 * the fragment, then builds one LessonSharedViewModelImpl provider from eleven app-level
 * providers. inject casts its argument and sets four fields on it: a child fragment injector, the
 * email client, a new FlashCardFragmentFactory and the view model.
 */
package app.di;

import app.di2.FlashCardBottomSheetModule;
import app.di2.FlashCardViewModelFactory;
import app.email.EmailClient;
import factory.FlashCardFragmentFactory;
import com.belriria.student.feature.dashboard.learning.flash_card.bottomsheet.FlashCardBottomSheetFragment;
import app.lesson2.LessonSharedViewModelImpl;
import app.lesson2.LessonSharedViewModelImplFactory;
import dagger.internal.Provider;
import dagger.android.AndroidInjector;
import di.AppComponentImpl;

public final class FlashCardBottomSheetSubcomponent implements AndroidInjector {
  private final AppComponentImpl appComponentImpl;

  private final FlashCardBottomSheetSubcomponent flashCardBottomSheetFragmentSubcomponentImpl =
      this;

  private final FlashCardBottomSheetModule flashCardBottomSheetModule;

  private final FlashCardBottomSheetFragment flashCardBottomSheetFragment;

  private Provider<LessonSharedViewModelImpl> lessonSharedViewModelImplProvider;

  public FlashCardBottomSheetSubcomponent(final AppComponentImpl appComponentImpl, FlashCardBottomSheetModule flashCardBottomSheetModule, final FlashCardBottomSheetFragment flashCardBottomSheetFragment) {
      this.appComponentImpl = appComponentImpl;
    this.flashCardBottomSheetModule = flashCardBottomSheetModule;
      this.flashCardBottomSheetFragment = flashCardBottomSheetFragment;
    {{    this.lessonSharedViewModelImplProvider= new LessonSharedViewModelImplFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getLessonRepositoryProvider(appComponentImpl), AppComponentImpl.getPrimaryAudioPlayerProvider(appComponentImpl), AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getCorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getIncorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getZenreRiaProvider(appComponentImpl), AppComponentImpl.getAnalyticsProvider(appComponentImpl), AppComponentImpl.getAudioVolumeProvider(appComponentImpl));

      }
    }
  }

  @Override
  public void inject(Object flashCardBottomSheetFragment) {
    // An argument that is not a FlashCardBottomSheetFragment fails here with ClassCastException.
    injectFlashCardBottomSheetFragment2((FlashCardBottomSheetFragment) flashCardBottomSheetFragment);
  }

  private FlashCardBottomSheetFragment injectFlashCardBottomSheetFragment2(
      FlashCardBottomSheetFragment instance) {
    // buildActivityInjector is called on every inject, so each fragment stores in
    // mChildFragmentInjector whatever that call returns at injection time.
    instance.mChildFragmentInjector = appComponentImpl.buildActivityInjector();
    instance.emailClient = (EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
    // Each inject call creates its own FlashCardFragmentFactory, so no factory is shared between
    // fragments.
    instance.flashCardFragmentFactory = new FlashCardFragmentFactory();
    // Passes the module, the fragment held since construction (not instance) and the lesson-shared
    // provider. The object returned becomes the fragment's viewModel.
    instance.viewModel = FlashCardViewModelFactory.provideFlashCardViewModel(flashCardBottomSheetModule, flashCardBottomSheetFragment, lessonSharedViewModelImplProvider);
    return instance;
  }
}

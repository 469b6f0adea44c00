/*
 * Injects a LessonContentFragment with three view models, an email client, an Android injector and
 * a new YouTubePlayerBinding. The constructor wires its providers in dependency order. The
 * fragment is wrapped as a provider, and each of two player view-model providers is combined with
 * the module and that fragment provider into a controller provider. Both controllers then feed the
 * LessonContentViewModelImpl provider. The transcript and lesson-shared providers are built
 * separately from app-level providers. inject asks three module-based factory methods for the view
 * models.
 */
package app.di;

import app.audio.slowplayback.AudioPlayerController;
import app.audio.slowplayback.AudioPlayerViewModelImpl;
import app.di2.LessonContentModule;
import app.di2.LessonContentPresenterProvider;
import app.di2.LessonContentSecondaryViewModelFactory;
import app.di2.LessonContentViewModelFactory;
import app.di2.LessonContentViewModelFactory2;
import app.di2.LessonContentViewModelProvider;
import app.email.EmailClient;
import app.exercise.subscriptions.YouTubePlayerBinding;
import app.expression3.ExpressionFactory;
import app.expression3.LessonTranscriptViewModelImpl;
import app.lesson2.LessonSharedViewModelImpl;
import app.lesson2.LessonSharedViewModelImplFactory;
import app.lessoncontent.LessonContentViewModelImpl;
import app.lessoncontent.YouTubePlayerViewModelFactory;
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonContentFragment;
import youtube.player2.PlayerController;
import youtube.player2.PlayerViewModel;
import youtube.player2.PlayerViewModelFactory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import dagger.android.AndroidInjector;
import di.AppComponentImpl;

public final class LessonContentSubcomponent implements AndroidInjector {
  private final AppComponentImpl appComponentImpl;

  private final LessonContentSubcomponent lessonContentFragmentSubcomponentImpl =
      this;

  private final LessonContentModule lessonContentModule;

  private final LessonContentFragment lessonContentFragment;

  private Provider<LessonContentFragment> lessonContentFragmentProvider;

  private Provider<PlayerViewModel> youTubeViewModelImplProvider;

  private Provider<PlayerController> provideYouTubePlayerViewModelProvider;

  private Provider<AudioPlayerViewModelImpl> audioPlayerViewModelImplProvider;

  private Provider<AudioPlayerController> provideAudioPlayerViewModelProvider;

  private Provider<LessonContentViewModelImpl> lessonContentViewModelImplProvider;

  private Provider<LessonTranscriptViewModelImpl> lessonTranscriptViewModelImplProvider;

  private Provider<LessonSharedViewModelImpl> lessonSharedViewModelImplProvider;

  public LessonContentSubcomponent(final AppComponentImpl appComponentImpl, LessonContentModule lessonContentModule, final LessonContentFragment lessonContentFragment) {
      this.appComponentImpl = appComponentImpl;
    this.lessonContentModule = lessonContentModule;
      this.lessonContentFragment = lessonContentFragment;
    {{    this.lessonContentFragmentProvider= InstanceFactory.create(lessonContentFragment);
    // This must be assigned before the next statement, which casts this field to
    // PlayerViewModelFactory.
    this.youTubeViewModelImplProvider= new PlayerViewModelFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl));
    // InstanceFactory returns this same fragment on every get. The cast succeeds because the
    // statement above assigned a PlayerViewModelFactory, and the concrete type is passed rather
    // than the Provider field type.
    this.provideYouTubePlayerViewModelProvider= new LessonContentViewModelFactory2(lessonContentModule, lessonContentFragmentProvider, (PlayerViewModelFactory) youTubeViewModelImplProvider);
    // This LessonContentViewModelProvider is the class from app.audio.slowplayback. It differs
    // from the imported app.di2 class of the same simple name used on the next statement.
    this.audioPlayerViewModelImplProvider= new app.audio.slowplayback.LessonContentViewModelProvider(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getPrimaryAudioPlayerProvider(appComponentImpl));
    // This mirrors the player controller wiring for audio: the module, the fragment provider and
    // the audio factory, cast back to its concrete type.
    this.provideAudioPlayerViewModelProvider= new LessonContentViewModelProvider(lessonContentModule, lessonContentFragmentProvider, (app.audio.slowplayback.LessonContentViewModelProvider) audioPlayerViewModelImplProvider);
    // Both controller providers must already be assigned here. If these assignments were
    // reordered, null fields would be passed in their place.
    this.lessonContentViewModelImplProvider= new YouTubePlayerViewModelFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), provideYouTubePlayerViewModelProvider, provideAudioPlayerViewModelProvider);
    // This provider depends only on app-level providers, not on the player chain above.
    this.lessonTranscriptViewModelImplProvider= new ExpressionFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getExpressionRepositoryProvider(appComponentImpl), AppComponentImpl.getDateTimeProvider(appComponentImpl));
    // It takes the same eleven app-level providers as the flash card bottom sheet's lesson-shared
    // provider, but this subcomponent keeps its own provider instance.
    this.lessonSharedViewModelImplProvider= new LessonSharedViewModelImplFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getLessonRepositoryProvider(appComponentImpl), AppComponentImpl.getPrimaryAudioPlayerProvider(appComponentImpl), AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getCorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getIncorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getZenreRiaProvider(appComponentImpl), AppComponentImpl.getAnalyticsProvider(appComponentImpl), AppComponentImpl.getAudioVolumeProvider(appComponentImpl));

      }
    }
  }

  @Override
  public void inject(Object lessonContentFragment) {
    // An argument that is not a LessonContentFragment fails here with ClassCastException.
    injectLessonContentFragment2((LessonContentFragment) lessonContentFragment);
  }

  private LessonContentFragment injectLessonContentFragment2(LessonContentFragment instance) {
    // The Android injector is set through the DaggerFragment members injector, and
    // buildActivityInjector is called on each inject.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.buildActivityInjector());
    instance.emailClient = (EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
    // All three view-model calls pass lessonContentFragment, the fragment held since construction
    // rather than instance, together with the module and the matching provider.
    instance.viewModel = LessonContentPresenterProvider.createViewModel(lessonContentModule, lessonContentFragment, lessonContentViewModelImplProvider);
    instance.transcriptViewModel = LessonContentSecondaryViewModelFactory.provideLessonContentSecondaryViewModel(lessonContentModule, lessonContentFragment, lessonTranscriptViewModelImplProvider);
    instance.lessonViewModel = LessonContentViewModelFactory.provideLessonContentViewModel(lessonContentModule, lessonContentFragment, lessonSharedViewModelImplProvider);
    // Each injection gets a new binding object.
    instance.youTubePlayerBinding = new YouTubePlayerBinding();
    return instance;
  }
}

package flashcard;

import app.audio.slowplayback.AudioPlayer;
import app.audio.slowplayback.AudioPlayerController;
import app.audio.slowplayback.AudioPlayerHost;
import app.crashlytics.ExceptionRecorder;
import app.di.expression.ExpressionViewModel;
import app.settings.AppSettingsRepository;
import app.user.repository.UserRepository;
import app.user.settings.UserSettingsRepository;

import injection.b_2;
import injection.d_2;

/**
 * Despite its name, this factory builds a FlashCardViewModelImpl, a new one on every get().
 */
public final class AudioViewModelFactory implements b_2 {
    private final ym.a_2<ExceptionRecorder> crashlyticsProvider;
    private final ym.a_2<UserRepository> userRepositoryProvider;
    private final ym.a_2<AudioPlayerController> audioPlayerViewModelProvider;
    private final ym.a_2<ExpressionViewModel> expressionViewModelProvider;
    private final ym.a_2<AppSettingsRepository> appSettingsRepositoryProvider;
    private final ym.a_2<AudioPlayerHost> slowAudioPlaybackStrategyProvider;
    private final ym.a_2<UserSettingsRepository> userSettingsRepositoryProvider;
    private final ym.a_2<AudioPlayer> audioPlayerProvider;

    /**
     * All eight parameters share the type d_2, so swapping two still compiles; callers must pass
     * them in exactly this order.
     */
    public AudioViewModelFactory(d_2 crashlyticsProvider,
                                 d_2 userRepositoryProvider,
                                 d_2 audioPlayerViewModelProvider,
                                 d_2 expressionViewModelProvider,
                                 d_2 appSettingsRepositoryProvider,
                                 d_2 slowAudioPlaybackStrategyProvider,
                                 d_2 userSettingsRepositoryProvider,
                                 d_2 audioPlayerProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.audioPlayerViewModelProvider = audioPlayerViewModelProvider;
        this.expressionViewModelProvider = expressionViewModelProvider;
        this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
        this.slowAudioPlaybackStrategyProvider = slowAudioPlaybackStrategyProvider;
        this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
        this.audioPlayerProvider = audioPlayerProvider;
    }

    @Override
    public final Object get() {
        ExceptionRecorder exceptionRecorder = this.crashlyticsProvider.get();
        UserRepository userRepository = this.userRepositoryProvider.get();
        // This provider supplies the AudioPlayerController, whatever its field name says.
        AudioPlayerController audioPlayerController = this.audioPlayerViewModelProvider.get();
        ExpressionViewModel expressionViewModel = this.expressionViewModelProvider.get();
        AppSettingsRepository appSettingsRepository = this.appSettingsRepositoryProvider.get();
        // The AudioPlayerHost comes from the provider named for slow playback.
        AudioPlayerHost audioPlayerHost = this.slowAudioPlaybackStrategyProvider.get();
        UserSettingsRepository userSettingsRepository = this.userSettingsRepositoryProvider.get();
        AudioPlayer audioPlayer = this.audioPlayerProvider.get();
        // The arguments follow the FlashCardViewModelImpl constructor order; keep it in step with
        // the fields fetched above.
        return new FlashCardViewModelImpl(exceptionRecorder, userRepository, audioPlayerController,
                expressionViewModel, appSettingsRepository, audioPlayerHost, userSettingsRepository, audioPlayer);
    }
}

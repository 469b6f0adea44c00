/*
 * Dagger factory that builds a FlashCardViewModelImpl from eight dependencies: crash recorder,
 * user repository, an audio player controller, an expression view model, app settings, an audio
 * player host, user settings and an audio player. The constructor only stores the providers. get()
 * reads each provider once, in field order, and passes the values by position, so every call
 * creates a new view model. slowAudioPlaybackStrategyProvider supplies the AudioPlayerHost and
 * audioPlayerViewModelProvider supplies the AudioPlayerController, so match each field to the
 * constructor by its type.
 */
package flashcard;

import app.audio.slowplayback.AudioPlayer;
import app.audio.slowplayback.AudioPlayerController;
import app.audio.slowplayback.AudioPlayerHost;
import app.crashlytics.ExceptionRecorder;
import app.di.expression.ExpressionViewModel;
import app.settings.AppSettingsRepository;
import app.user.repository.UserRepository;
import app.user.settings.UserSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AudioViewModelFactory implements Factory {
    private final javax.inject.Provider<ExceptionRecorder> crashlyticsProvider;
    private final javax.inject.Provider<UserRepository> userRepositoryProvider;
    private final javax.inject.Provider<AudioPlayerController> audioPlayerViewModelProvider;
    private final javax.inject.Provider<ExpressionViewModel> expressionViewModelProvider;
    private final javax.inject.Provider<AppSettingsRepository> appSettingsRepositoryProvider;
    private final javax.inject.Provider<AudioPlayerHost> slowAudioPlaybackStrategyProvider;
    private final javax.inject.Provider<UserSettingsRepository> userSettingsRepositoryProvider;
    private final javax.inject.Provider<AudioPlayer> audioPlayerProvider;

    /**
     * All eight parameters share the type Provider, so swapping two still compiles; callers must pass
     * them in exactly this order.
     */
    public AudioViewModelFactory(Provider crashlyticsProvider,
                                 Provider userRepositoryProvider,
                                 Provider audioPlayerViewModelProvider,
                                 Provider expressionViewModelProvider,
                                 Provider appSettingsRepositoryProvider,
                                 Provider slowAudioPlaybackStrategyProvider,
                                 Provider userSettingsRepositoryProvider,
                                 Provider audioPlayerProvider) {
        // The raw Provider arguments become typed fields without a check, so a mismatched provider
        // surfaces as a ClassCastException in get(), not here.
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
        // Every get() call asks all eight providers for a value, so a provider that creates
        // objects yields fresh ones for each view model.
        ExceptionRecorder exceptionRecorder = this.crashlyticsProvider.get();
        UserRepository userRepository = this.userRepositoryProvider.get();
        AudioPlayerController audioPlayerController = this.audioPlayerViewModelProvider.get();
        ExpressionViewModel expressionViewModel = this.expressionViewModelProvider.get();
        AppSettingsRepository appSettingsRepository = this.appSettingsRepositoryProvider.get();
        AudioPlayerHost audioPlayerHost = this.slowAudioPlaybackStrategyProvider.get();
        UserSettingsRepository userSettingsRepository = this.userSettingsRepositoryProvider.get();
        AudioPlayer audioPlayer = this.audioPlayerProvider.get();
        // The arguments are typed locals, so the compiler checks this call against
        // FlashCardViewModelImpl's constructor, which it cannot do for the raw providers in the
        // constructor above.
        return new FlashCardViewModelImpl(exceptionRecorder, userRepository, audioPlayerController,
                expressionViewModel, appSettingsRepository, audioPlayerHost, userSettingsRepository, audioPlayer);
    }
}

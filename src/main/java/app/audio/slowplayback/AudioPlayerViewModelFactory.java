/*
 * A Dagger factory for the audio player view model. It stores three providers and resolves all of
 * them again on every get, so each call yields a new instance.
 */
package app.audio.slowplayback;

import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;
import javax.inject.Provider;

/** Builds a new AudioPlayerViewModelImpl on each get: recorder, user repository, audio player. */
public final class AudioPlayerViewModelFactory implements dagger.internal.Factory<AudioPlayerViewModelImpl> {
    private final Provider<? extends ExceptionRecorder> crashlyticsProvider;
    private final Provider<? extends UserRepository> userRepositoryProvider;
    private final Provider<? extends AudioPlayer> audioPlayerProvider;

    /**
     * Takes raw providers, hence the suppressed warnings; the types of their values are checked
     * only when get passes them to the constructor.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public AudioPlayerViewModelFactory(Provider crashlyticsProvider, Provider userRepositoryProvider, Provider audioPlayerProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.audioPlayerProvider = audioPlayerProvider;
    }

    @Override
    public AudioPlayerViewModelImpl get() {
        // Resolves in the order recorder, user repository, audio player, which must match the
        // constructor's parameter order.
        return new AudioPlayerViewModelImpl(crashlyticsProvider.get(), userRepositoryProvider.get(), audioPlayerProvider.get());
    }
}

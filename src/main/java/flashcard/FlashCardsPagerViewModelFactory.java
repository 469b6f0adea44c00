/*
 * Dagger factory for the flash-card pager view model: get() pulls the crash recorder, user
 * repository and audio player from their providers and builds a new FlashCardsPagerViewModelImpl
 * from them on each call.
 */
package flashcard;

import app.audio.slowplayback.AudioPlayer;
import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;

import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardsPagerViewModelImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FlashCardsPagerViewModelFactory implements Factory {
    private final javax.inject.Provider<ExceptionRecorder> crashlyticsProvider;
    private final javax.inject.Provider<UserRepository> userRepositoryProvider;
    private final javax.inject.Provider<AudioPlayer> audioPlayerProvider;

    /**
     * All three parameters share the type Provider, so passing them in the wrong order still compiles;
     * the order is crashlytics, user repository, audio player.
     */
    public FlashCardsPagerViewModelFactory(Provider crashlyticsProvider,
                                           Provider userRepositoryProvider,
                                           Provider audioPlayerProvider) {
        // The raw Provider arguments are stored into typed fields unchecked, so a wrong provider
        // is only caught as a ClassCastException in get().
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.audioPlayerProvider = audioPlayerProvider;
    }

    @Override
    public final Object get() {
        ExceptionRecorder exceptionRecorder = this.crashlyticsProvider.get();
        UserRepository userRepository = this.userRepositoryProvider.get();
        AudioPlayer audioPlayer = this.audioPlayerProvider.get();
        // Unlike the flash-card view model factory, this passes only an AudioPlayer, with no
        // controller or host.
        return new FlashCardsPagerViewModelImpl(exceptionRecorder, userRepository, audioPlayer);
    }
}

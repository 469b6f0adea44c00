package flashcard;

import app.audio.slowplayback.AudioPlayer;
import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;

import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardsPagerViewModelImpl;

import injection.b_2;
import injection.d_2;

public final class FlashCardsPagerViewModelFactory implements b_2 {
    private final ym.a_2<ExceptionRecorder> crashlyticsProvider;
    private final ym.a_2<UserRepository> userRepositoryProvider;
    private final ym.a_2<AudioPlayer> audioPlayerProvider;

    /**
     * All three parameters share the type d_2, so passing them in the wrong order still compiles;
     * the order is crashlytics, user repository, audio player.
     */
    public FlashCardsPagerViewModelFactory(d_2 crashlyticsProvider,
                                           d_2 userRepositoryProvider,
                                           d_2 audioPlayerProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.audioPlayerProvider = audioPlayerProvider;
    }

    @Override
    public final Object get() {
        ExceptionRecorder exceptionRecorder = this.crashlyticsProvider.get();
        UserRepository userRepository = this.userRepositoryProvider.get();
        AudioPlayer audioPlayer = this.audioPlayerProvider.get();
        return new FlashCardsPagerViewModelImpl(exceptionRecorder, userRepository, audioPlayer);
    }
}

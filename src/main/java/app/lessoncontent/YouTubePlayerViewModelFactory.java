package app.lessoncontent;

import app.audio.slowplayback.AudioPlayerController;
import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;
import youtube.player2.PlayerController;

public final class YouTubePlayerViewModelFactory implements tm.b_2 {
    private final ym.a_2<ExceptionRecorder> crashlyticsProvider;

    private final ym.a_2<UserRepository> userRepositoryProvider;

    private final ym.a_2<PlayerController> youTubePlayerViewModelProvider;

    private final ym.a_2<AudioPlayerController> audioPlayerViewModelProvider;

    public YouTubePlayerViewModelFactory(tm.d_2 crashlyticsProvider, tm.d_2 userRepositoryProvider, tm.d_2 youTubePlayerViewModelProvider, tm.d_2 audioPlayerViewModelProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.youTubePlayerViewModelProvider = youTubePlayerViewModelProvider;
        this.audioPlayerViewModelProvider = audioPlayerViewModelProvider;
    }

    /**
     * Each call resolves all four providers and builds a new instance.
     */
    @Override
    public final Object get() {
        // Arguments are passed in constructor order: recorder, user repository, player controller,
        // audio controller.
        return new LessonViewModelKey(
                this.crashlyticsProvider.get(),
                this.userRepositoryProvider.get(),
                this.youTubePlayerViewModelProvider.get(),
                this.audioPlayerViewModelProvider.get());
    }
}

/*
 * Dagger factory that creates a new LessonContentViewModelImpl on each get call. It reads its four
 * providers once per call and passes the results positionally: exception recorder, user
 * repository, PlayerController, then AudioPlayerController. The argument order must match the view
 * model's constructor, and the two controller parameters sit side by side.
 */
package app.lessoncontent;

import app.audio.slowplayback.AudioPlayerController;
import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;
import youtube.player2.PlayerController;

public final class YouTubePlayerViewModelFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<ExceptionRecorder> crashlyticsProvider;

    private final javax.inject.Provider<UserRepository> userRepositoryProvider;

    /**
     * Despite its name this provider yields a PlayerController, not a view model; likewise
     * audioPlayerViewModelProvider yields an AudioPlayerController.
     */
    private final javax.inject.Provider<PlayerController> youTubePlayerViewModelProvider;

    private final javax.inject.Provider<AudioPlayerController> audioPlayerViewModelProvider;

    public YouTubePlayerViewModelFactory(dagger.internal.Provider crashlyticsProvider, dagger.internal.Provider userRepositoryProvider, dagger.internal.Provider youTubePlayerViewModelProvider, dagger.internal.Provider audioPlayerViewModelProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.youTubePlayerViewModelProvider = youTubePlayerViewModelProvider;
        this.audioPlayerViewModelProvider = audioPlayerViewModelProvider;
    }

    @Override
    public final Object get() {
        return new LessonContentViewModelImpl(
                this.crashlyticsProvider.get(),
                this.userRepositoryProvider.get(),
                this.youTubePlayerViewModelProvider.get(),
                this.audioPlayerViewModelProvider.get());
    }
}

/*
 * Dagger factory that creates a fresh PlayerViewModel on every get call. It takes the
 * ExceptionRecorder and the UserRepository from its two providers at that moment, not when the
 * factory is built.
 */
package youtube.player2;

import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;
import javax.inject.Provider;

/** Builds a new PlayerViewModel on each get: recorder, user repository. */
public final class PlayerViewModelFactory implements dagger.internal.Factory<PlayerViewModel> {
    private final Provider<? extends ExceptionRecorder> crashlyticsProvider;
    private final Provider<? extends UserRepository> userRepositoryProvider;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public PlayerViewModelFactory(Provider crashlyticsProvider, Provider userRepositoryProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public PlayerViewModel get() {
        // Both providers are queried on each call, so every view model gets whatever instances
        // they hand out then. The recorder comes first and the repository second, matching the
        // constructor's order.
        return new PlayerViewModel(crashlyticsProvider.get(), userRepositoryProvider.get());
    }
}

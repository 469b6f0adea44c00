package youtube.player2

import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import dagger.internal.Factory
import javax.inject.Provider

/** Makes a new [PlayerViewModel] on each get. */
class PlayerViewModelFactory(
    private val crashlyticsProvider: Provider<ExceptionRecorder>,
    private val userRepositoryProvider: Provider<UserRepository>,
) : Factory<PlayerViewModel> {
    override fun get(): PlayerViewModel = PlayerViewModel(crashlyticsProvider.get(), userRepositoryProvider.get())
}

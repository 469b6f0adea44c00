/*
 * Builds a new PlayerViewModel on each get from two untyped providers, casting each provided
 * object to the type its constructor parameter needs.
 */
package youtube.player2

import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import dagger.internal.Factory
import dagger.internal.Provider

/** Builds the YouTube player view model from its providers, in the constructor's order. */
class PlayerViewModelImplFactory(
    private val crashlytics: Provider<*>,
    private val userRepository: Provider<*>,
) : Factory<PlayerViewModel> {
    /**
     * If a provider returns another type, the cast fails here with a ClassCastException.
     */
    override fun get(): PlayerViewModel = PlayerViewModel(
        crashlytics.get() as ExceptionRecorder,
        userRepository.get() as UserRepository,
    )
}

/*
 * Builds the blocker screen's view model for dependency injection, pairing each constructor
 * parameter with a provider of the same type.
 */
package fullscreenblocker

import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import dagger.internal.Factory
import dagger.internal.Provider

/**
 * Resolves both providers on every get call, so each call builds a new view model from whatever
 * the providers return at that moment.
 */
class FullScreenBlockerViewModelImplFactory(
    private val crashlyticsProvider: Provider<ExceptionRecorder>,
    private val userRepositoryProvider: Provider<UserRepository>
) : Factory<FullScreenBlockerViewModelImpl> {
    /**
     * Arguments follow the constructor's order: the exception recorder first, then the user
     * repository.
     */
    override fun get(): FullScreenBlockerViewModelImpl {
        return FullScreenBlockerViewModelImpl(
            crashlyticsProvider.get(),
            userRepositoryProvider.get()
        )
    }
}

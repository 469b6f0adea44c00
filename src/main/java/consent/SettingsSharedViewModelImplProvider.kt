/*
 * Dagger factory that resolves all six providers on each get(). Every view model therefore gets
 * whatever instances those providers hand out at that moment.
 */
package consent

import analytics2.Analytics
import app.classroom.events.ClassroomEventBus
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import auth.login.Authenticator
import dagger.internal.Factory
import dagger.internal.Provider
import retry.RetryController

/** Makes a new SettingsSharedViewModelImpl from what the providers give, on every get(). */
class SettingsSharedViewModelImplProvider(
    private val crashlyticsProvider: Provider<ExceptionRecorder>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val authenticatorProvider: Provider<Authenticator>,
    private val retryControllerProvider: Provider<RetryController>,
    private val analyticsProvider: Provider<Analytics>,
    private val eventBusProvider: Provider<ClassroomEventBus>
) : Factory<SettingsSharedViewModelImpl> {
    /**
     * The arguments follow the view model constructor's order (analytics first, user repository
     * fifth), not this class's parameter order. Because all six types differ, a wrong order fails
     * to compile.
     */
    override fun get(): SettingsSharedViewModelImpl = SettingsSharedViewModelImpl(
        analyticsProvider.get(),
        crashlyticsProvider.get(),
        authenticatorProvider.get(),
        retryControllerProvider.get(),
        userRepositoryProvider.get(),
        eventBusProvider.get()
    )
}

/*
 * Dagger factory: each get resolves all six providers and constructs a new shop view model.
 */
package app.shop

import analytics2.Analytics
import app.classroom.events.ClassroomEventBus
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import auth.login.Authenticator
import dagger.internal.Factory
import javax.inject.Provider
import retry.RetryController

/**
 * Dagger's factory of [ShopSharedViewModelImpl] (the form dagger-compiler generates). Each get()
 * builds a new instance from the providers.
 */
class ShopSharedViewModelImplFactory(
    private val crashlyticsProvider: Provider<out ExceptionRecorder>,
    private val userRepositoryProvider: Provider<out UserRepository>,
    private val authenticatorProvider: Provider<out Authenticator>,
    private val analyticsProvider: Provider<out Analytics>,
    private val eventBusProvider: Provider<out ClassroomEventBus>,
    private val retryControllerProvider: Provider<out RetryController>,
) : Factory<ShopSharedViewModelImpl> {
    /**
     * The arguments follow the constructor's order, not the order in which the providers are
     * declared: analytics, exception recorder, authenticator, retry controller, user repository,
     * event bus. All six types differ, so an argument out of place fails to compile.
     */
    override fun get(): ShopSharedViewModelImpl = ShopSharedViewModelImpl(
        analyticsProvider.get(),
        crashlyticsProvider.get(),
        authenticatorProvider.get(),
        retryControllerProvider.get(),
        userRepositoryProvider.get(),
        eventBusProvider.get(),
    )
}

/*
 * Builds a BranoLorViewModelImpl by reading one value from each of the five providers.
 */
package branolor

import androidx.core.app.NotificationManagerCompat
import app.classroom.events.ClassroomEventBus
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Dagger's factory of [BranoLorViewModelImpl] (the form dagger-compiler generates).
 */
class BranoLorViewModelImplFactory(
    private val crashlyticsProvider: Provider<out ExceptionRecorder>,
    private val userRepositoryProvider: Provider<out UserRepository>,
    private val osVersionProvider: Provider<out Int>,
    private val eventBusProvider: Provider<out ClassroomEventBus>,
    private val notificationManagerProvider: Provider<out NotificationManagerCompat>,
) : Factory<BranoLorViewModelImpl> {
    /**
     * Each call reads every provider again and builds a new view model. The arguments must stay in
     * the constructor's order, and that includes the Int from osVersionProvider.
     */
    override fun get(): BranoLorViewModelImpl = BranoLorViewModelImpl(
        crashlyticsProvider.get(),
        userRepositoryProvider.get(),
        osVersionProvider.get(),
        eventBusProvider.get(),
        notificationManagerProvider.get(),
    )
}

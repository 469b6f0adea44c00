/*
 * Builds DiscountSuccessViewModel for dependency injection from three providers: the exception
 * recorder, the user repository and the classroom event bus.
 */
package discountsuccess

import app.billing.discount.DiscountSuccessViewModel
import app.classroom.events.ClassroomEventBus
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Dagger's factory of [DiscountSuccessViewModel] (the form dagger-compiler generates).
 */
class DiscountSuccessViewModelImpl_Factory(
    private val crashlyticsProvider: Provider<out ExceptionRecorder>,
    private val userRepositoryProvider: Provider<out UserRepository>,
    private val eventBusProvider: Provider<out ClassroomEventBus>,
) : Factory<DiscountSuccessViewModel> {
    /**
     * Each call asks all three providers again and builds a new view model, passing the values in
     * the constructor's parameter order.
     */
    override fun get(): DiscountSuccessViewModel = DiscountSuccessViewModel(
        crashlyticsProvider.get(),
        userRepositoryProvider.get(),
        eventBusProvider.get(),
    )
}

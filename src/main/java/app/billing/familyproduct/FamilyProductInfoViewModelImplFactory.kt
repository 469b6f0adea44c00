/*
 * A Dagger factory for the family product info view model. Each get resolves the recorder and user
 * repository providers and builds a new instance from them.
 */
package app.billing.familyproduct

import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Dagger's factory of [FamilyProductInfoViewModelImpl] (the form dagger-compiler generates).
 */
class FamilyProductInfoViewModelImplFactory(
    private val crashlyticsProvider: Provider<out ExceptionRecorder>,
    private val userRepositoryProvider: Provider<out UserRepository>,
) : Factory<FamilyProductInfoViewModelImpl> {
    /**
     * Offers no create or newInstance helpers; construction happens only here.
     */
    override fun get(): FamilyProductInfoViewModelImpl =
        FamilyProductInfoViewModelImpl(crashlyticsProvider.get(), userRepositoryProvider.get())
}

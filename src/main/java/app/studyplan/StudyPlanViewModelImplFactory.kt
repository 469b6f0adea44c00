/*
 * Dagger factory that resolves five providers and builds a new study plan view model on every get.
 */
package app.studyplan

import analytics2.Analytics
import app.crashlytics.ExceptionRecorder
import app.subscription.SubscriptionRepository
import app.user.repository.UserRepository
import dagger.internal.Factory
import dagger.internal.Provider
import retry.RetryController

/** Builds the study plan view model from its providers, in the constructor's order. */
class StudyPlanViewModelImplFactory(
    private val crashlytics: Provider<*>,
    private val userRepository: Provider<*>,
    private val subscriptionRepository: Provider<*>,
    private val analytics: Provider<*>,
    private val retryController: Provider<*>,
) : Factory<StudyPlanViewModelImpl> {
    /**
     * The providers are star-typed, so each value is cast. A provider that returns the wrong type
     * throws a ClassCastException here, when get runs, not when the factory is built.
     */
    override fun get(): StudyPlanViewModelImpl = StudyPlanViewModelImpl(
        crashlytics.get() as ExceptionRecorder,
        userRepository.get() as UserRepository,
        subscriptionRepository.get() as SubscriptionRepository,
        analytics.get() as Analytics,
        retryController.get() as RetryController,
    )
}

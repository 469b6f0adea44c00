/*
 * Turns an injected AnimationEffects provider into CardAnimator instances: get() asks the provider
 * again on every call and passes the result to newInstance, so each call yields a new animator
 * built around whatever the provider returns at that moment.
 */
package app.dashboard.memory

import animation.AnimationEffects

/**
 * Dagger's factory of [CardAnimator] (the form dagger-compiler generates).
 */
class CardAnimator_Factory(
    private val animationRunnerProvider: javax.inject.Provider<out AnimationEffects>
) : dagger.internal.Factory<CardAnimator> {
    override fun get(): CardAnimator = newInstance(animationRunnerProvider.get())

    companion object {
        @JvmStatic
        fun create(animationRunnerProvider: javax.inject.Provider<out AnimationEffects>): CardAnimator_Factory =
            CardAnimator_Factory(animationRunnerProvider)

        @JvmStatic
        fun newInstance(animationRunner: AnimationEffects): CardAnimator = CardAnimator(animationRunner)
    }
}

/*
 * Looks up the card view when invoked and shakes it lightly through CardAnimator's effects. The
 * incorrect-end action runs when the shake ends.
 */
package app.dashboard.memory

import animation.AnimationCallbacks

class ShakeAnimationAction(
    private val animationRunner: CardAnimator,
    private val viewProvider: CardViewHolderProvider,
    private val incorrectAnimationEndActionFactory: IncorrectAnimationEndAction,
) : () -> Unit {
    override fun invoke() {
        animationRunner.animationRunner.shakeLightly(
            viewProvider(), AnimationCallbacks(
                onAnimationEnd = incorrectAnimationEndActionFactory
            )
        )
    }
}

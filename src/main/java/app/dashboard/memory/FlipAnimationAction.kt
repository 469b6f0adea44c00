/*
 * Looks up the card view when invoked and flips it out. The callbacks wrap a CardAnimationAction
 * that receives the same view plus the end and restore actions.
 */
package app.dashboard.memory

import animation.AnimatorCallbacks

class FlipAnimationAction(
    private val viewProvider: CardViewHolderProvider,
    private val animationRunner: CardAnimator,
    private val correctAnimationEndActionFactory: CorrectAnimationEndAction,
    private val restoreItem: RestoreItemAnimatorAction,
) : () -> Unit  {
    override fun invoke() {
        val view = viewProvider()
        animationRunner.animationRunner.flipOut(view, AnimatorCallbacks(CardAnimationAction(correctAnimationEndActionFactory, animationRunner, view, restoreItem)))
    }
}

/*
 * Adapts optional lambdas to the Animator listener interface. Only onAnimationEnd must be passed,
 * and onCleanup receives this listener instance itself.
 */
package animation

import android.animation.Animator

class AnimatorCallbacks(
    private val onAnimationEnd: (() -> Unit)?,
    private val onAnimationStart: (() -> Unit)? = null,
    private val onAnimationRepeat: (() -> Unit)? = null,
    private val onAnimationCancel: (() -> Unit)? = null,
    private val onCleanup: ((AnimatorCallbacks) -> Unit)? = null,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        onAnimationStart?.invoke()
    }

    override fun onAnimationEnd(animation: Animator) {
        onAnimationEnd?.invoke()
        // Cleanup runs only here, after the end lambda, and not from onAnimationCancel or
        // onAnimationRepeat.
        onCleanup?.invoke(this)
    }

    override fun onAnimationCancel(animation: Animator) {
        onAnimationCancel?.invoke()
    }

    override fun onAnimationRepeat(animation: Animator) {
        onAnimationRepeat?.invoke()
    }
}

/*
 * Adapts optional lambdas to the view Animation listener interface; each callback ignores the
 * Animation argument and does nothing when its lambda is null.
 */
package animation

import android.view.animation.Animation

class AnimationCallbacks(
    private val onAnimationStart: (() -> Unit)? = null,
    private val onAnimationEnd: (() -> Unit)? = null,
    private val onAnimationRepeat: (() -> Unit)? = null,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        onAnimationStart?.invoke()
    }

    override fun onAnimationEnd(animation: Animation?) {
        onAnimationEnd?.invoke()
    }

    override fun onAnimationRepeat(animation: Animation?) {
        onAnimationRepeat?.invoke()
    }
}

/*
 * Used by animateAlphaAndTranslation: when the set ends it writes the alpha and Y translation the
 * animators targeted and makes the view VISIBLE. The end state therefore holds even after a
 * cancel, because a cancelled set also ends.
 */
package app.ui.bindings

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Applies the final alpha, visibility and translation once the animation ends.
 */
class FadeTranslateAnimatorListener(
    target: ConstraintLayout,
    private val alpha: Float,
    private val translationY: Float) : AnimatorListenerAdapter() {

    val view: View = target

    override fun onAnimationEnd(anim: Animator) {
        view.alpha = alpha
        // The view becomes VISIBLE even when the target alpha is 0.
        view.visibility = View.VISIBLE
        view.translationY = translationY
    }
}

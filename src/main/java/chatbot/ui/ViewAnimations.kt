/*
 * Fade helpers for ConstraintLayouts that pair each animation with a visibility change.
 */
package chatbot.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import animation.AnimationCallbacks
import animation.AnimationEffects

fun ConstraintLayout.fadeOutAndHide(animationRunner: AnimationEffects) {
    animationRunner.fadeOut(this, AnimationCallbacks(onAnimationEnd = {
        alpha = 0f
        visibility = View.GONE
        clearAnimation()
    }))
}

fun ConstraintLayout.fadeInAndShow(animationRunner: AnimationEffects) {
    // Made visible before the fade-in starts, since a GONE view draws nothing to animate.
    this.visibility = View.VISIBLE
    animationRunner.fadeIn(this, AnimationCallbacks(onAnimationStart = {
        alpha = 1F
    }))
}

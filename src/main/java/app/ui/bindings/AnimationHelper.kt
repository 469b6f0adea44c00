/*
 * Fades and vertically slides a ConstraintLayout to the given alpha and Y translation in one timed
 * AnimatorSet, and attaches a listener that writes the final values when the set ends.
 */
package app.ui.bindings

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

fun animateAlphaAndTranslation(target: ConstraintLayout,
                               alpha: Float,
                               translation: Float,
                               duration: Long) {
    val alphaAnimator = ObjectAnimator.ofFloat(target, View.ALPHA, alpha)
    val translationAnimator = ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, translation)

    val animatorSet = AnimatorSet()
    // Both animators run in parallel, so the single duration set on the set governs each of them.
    animatorSet.playTogether(alphaAnimator, translationAnimator)
    animatorSet.addListener(FadeTranslateAnimatorListener(target, alpha, translation))
    animatorSet.duration = duration
    animatorSet.start()
}

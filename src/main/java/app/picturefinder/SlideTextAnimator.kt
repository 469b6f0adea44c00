/*
 * Animates a label's text change by sliding the current text off to the left, with a listener on
 * that slide setting the new text, then sliding the label back in from the right with an
 * overshoot. An empty label gets its text directly with no animation. Resetting only slides the
 * label out and leaves it off to the left.
 */
package app.picturefinder

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import animation.AnimatorCallbacks

class SlideTextAnimator : LabelAnimator {

    companion object {
        /**
         * Moves the view from translation 0 to one root width to the left, accelerating over 400
         * ms; each call builds a fresh animator.
         */
        private val slideOutAnimator: (ConstraintLayout, View) -> ObjectAnimator = { root, view ->
            ObjectAnimator.ofFloat(view, "translationX", 0f, -root.width.toFloat()).apply{
                duration = SlideTextAnimator.OUT_ANIM_TIME
                interpolator = AccelerateInterpolator()
            }
        }
        private const val IN_ANIM_TIME = 200L
        private const val OUT_ANIM_TIME = 400L
    }

    override fun animateLabelText(textView: TextView, newText: String, root: ConstraintLayout) {
        if(textView.text.isEmpty()){ // no text is showing
            textView.text = newText
        }
        else{ // text already showing
            val set = AnimatorSet()
            set.play(slideOutAnimator(root, textView).apply {
                addListener(AnimatorCallbacks(SetTextAction(textView, newText)))
            }).before(ObjectAnimator.ofFloat(textView, "translationX", root.width.toFloat(), 0f).apply {
                duration = IN_ANIM_TIME
                interpolator = OvershootInterpolator();
            })
            set.start()
        }
    }

    override fun resetLabelPosition(root: ConstraintLayout, view: TextView) {
        slideOutAnimator(root, view).start()
    }

}

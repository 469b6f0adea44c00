/*
 * Declares the two label operations the picture-finder collectors call: animating to new text and
 * resetting position.
 */
package app.picturefinder

import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

interface LabelAnimator {
    fun animateLabelText(oldLabel: TextView, newText: String, constraintLayout: ConstraintLayout)
    fun resetLabelPosition(constraintLayout: ConstraintLayout, label: TextView)
}

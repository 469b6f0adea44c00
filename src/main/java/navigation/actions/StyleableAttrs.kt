/*
 * Exposes the GapTextView styleable attribute array as a static field that Java callers can read.
 */
package navigation.actions

import com.application.xeropan.R

/** Attribute sets read with obtainStyledAttributes; indices follow the declare-styleable order. */
object StyleableAttrs {
    @JvmField
    val GAP_TEXT_VIEW: IntArray = R.styleable.GapTextView
}

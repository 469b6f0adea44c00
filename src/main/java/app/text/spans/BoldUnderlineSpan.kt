/*
 * Draws spanned text bold and underlined, setting both in the measure and draw hooks so layout
 * widths match the wider bold glyphs.
 */
package app.text.spans

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class BoldUnderlineSpan : MetricAffectingSpan() {
    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.typeface = Typeface.DEFAULT_BOLD
        textPaint.isUnderlineText = true
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.typeface = Typeface.DEFAULT_BOLD
        textPaint.isUnderlineText = true
    }
}

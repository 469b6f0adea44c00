/*
 * Switches spanned text to the given font family but keeps the paint's style bits, so bold or
 * italic from other spans survives; a missing typeface counts as style 0 and a null font gives the
 * default family.
 */
package app.text.spans

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan(private val font: Typeface?) : MetricAffectingSpan() {
    override fun updateMeasureState(textPaint: TextPaint) {
        val oldStyle: Int
        val old = textPaint.typeface
        oldStyle = old?.style ?: 0
        textPaint.typeface = Typeface.create(font, oldStyle)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        val oldStyle: Int
        val old = textPaint.typeface
        oldStyle = old?.style ?: 0
        textPaint.typeface = Typeface.create(font, oldStyle)
    }
}

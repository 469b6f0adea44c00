/*
 * A URLSpan whose look is fixed when it is built: colour and font are resolved once from
 * resources, and drawing replaces the default link paint.
 */
package html

import android.content.Context
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/**
 * A link span drawn in the given colour and font, underlined or not; a null url makes it a span
 * that only restyles its text.
 */
class StyledLinkSpan(
    url: String?,
    context: Context,
    @ColorRes colorRes: Int,
    @FontRes fontRes: Int,
    private val underline: Boolean
) : URLSpan(url) {
    private val color = ContextCompat.getColor(context, colorRes)
    /**
     * A null font leaves the paint's typeface as it is.
     */
    private val typeface = ResourcesCompat.getFont(context, fontRes)

    override fun onClick(widget: View) {
        if (url != null) super.onClick(widget)
    }

    /**
     * super is not called, so no default link colour or underline applies; the underline follows
     * the flag alone.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = underline
        typeface?.let { ds.typeface = it }
    }
}

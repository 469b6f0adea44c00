/*
 * A clickable span that runs an optional callback on tap and paints its text with a color
 * resource, an optional font resource and an optional underline.
 */
package app.text.spans

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

class LinkSpan(
    private val onClick: (() -> Unit)?,
    private val context: Context,
    private val color: Int,
    private val fontWeight: Int?,
    private val underline: Boolean
) : ClickableSpan() {

    override fun onClick(widget: View) {
        onClick?.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        // color is a resource id that is resolved here, not a packed ARGB value.
        ds.color = ContextCompat.getColor(context, color)
        fontWeight?.let { ds.typeface = ResourcesCompat.getFont(context, it) }
        ds.isUnderlineText = underline
    }
}

/*
 * Makes a gap region of the exercise text tappable, handing the tapped gap to the owning builder's
 * listener.
 */
package app.fillthegap

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal class GapClickableSpan(
    val owner: SpannableTextBuilder,
    val gap: GapSegment
) : ClickableSpan() {
    override fun onClick(widget: View) {
        owner.onClickListener.invoke(gap)
    }

    /**
     * Drops the link underline so a gap does not look like a hyperlink.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}

/*
 * setClickableHtml parses through fromHtml into a mutable builder. It then replaces every URLSpan
 * with a ClickableSpan over the same range and flags; a tap on it goes to the caller's callback,
 * and its colour is resolved once up front.
 */
package html

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

/**
 * HTML text for text views: parsing, and links that report their target instead of opening it.
 */
object HtmlTextUtils {

    @JvmStatic
    fun fromHtml(source: String): Spanned = HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY)

    /**
     * Shows [html] in [textView]; each link is drawn in [linkColorRes] and a tap on it hands its
     * URL to [onLinkClicked].
     */
    @JvmStatic
    fun setClickableHtml(textView: TextView, html: String, @ColorRes linkColorRes: Int, onLinkClicked: ((String) -> Unit)?) {
        val text = SpannableStringBuilder(fromHtml(html))
        // Resolved once before the loop, so every replacement span paints with this colour.
        val linkColor = ContextCompat.getColor(textView.context, linkColorRes)
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            val flags = text.getSpanFlags(span)
            // Once the URLSpan is removed, its own opening of the link no longer happens on tap;
            // only the replacement span reacts.
            text.removeSpan(span)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // With a null callback a tap does nothing. The URL is still read from the
                    // removed span, which the closure keeps.
                    onLinkClicked?.invoke(span.url)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // super keeps the default link underline; only the colour is overridden
                    // afterwards.
                    super.updateDrawState(ds)
                    ds.color = linkColor
                }
            }, start, end, flags)
        }
        textView.text = text
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}

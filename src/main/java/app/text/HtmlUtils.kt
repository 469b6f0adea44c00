/*
 * parseHtml turns markup into Spanned text, and replaceUrlSpan restyles one link in place without
 * changing where it points.
 */
package app.text

import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint
import android.text.style.URLSpan
import androidx.core.text.HtmlCompat

/**
 * Parses HTML text and restyles its links.
 */
object HtmlUtils {

    /**
     * Legacy mode separates block-level elements such as paragraphs with blank lines.
     */
    @JvmStatic
    fun parseHtml(source: String): Spanned = HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY)

    /**
     * Swaps [span] for a link to the same URL drawn in [color], underlined only when [underline] is
     * true. The new span covers the same range with the same flags.
     */
    @JvmStatic
    fun replaceUrlSpan(text: Spannable, span: URLSpan, underline: Boolean, color: Int) {
        // The range and flags are read before the old span is removed, because a removed span no
        // longer reports its position.
        val start = text.getSpanStart(span)
        val end = text.getSpanEnd(span)
        val flags = text.getSpanFlags(span)
        text.removeSpan(span)
        text.setSpan(object : URLSpan(span.url) {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = color
                ds.isUnderlineText = underline
            }
        }, start, end, flags)
    }
}

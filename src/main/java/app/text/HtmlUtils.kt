package app.text

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.URLSpan
import androidx.annotation.ColorInt
import androidx.core.text.HtmlCompat

/** Turns HTML texts into spans and restyles their links. */
object HtmlUtils {

    fun parseHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

    /** Puts a link drawn in [color] (underlined or not) over the range of [span], with the same url. */
    fun replaceUrlSpan(builder: SpannableStringBuilder, span: URLSpan, underline: Boolean, @ColorInt color: Int) {
        val start = builder.getSpanStart(span)
        val end = builder.getSpanEnd(span)
        val flags = builder.getSpanFlags(span)
        builder.removeSpan(span)
        builder.setSpan(object : URLSpan(span.url) {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = underline
            }
        }, start, end, flags)
    }
}

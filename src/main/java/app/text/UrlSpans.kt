/*
 * Turns a link into an in-app click handler while keeping its text range, its flags and,
 * optionally, a custom colour.
 */
package app.text

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import androidx.annotation.ColorInt

/**
 * Replaces [urlSpan] with a clickable span over the same text that hands the span's URL to
 * [onClick] instead of opening it. [linkColor] colours the link; null keeps the theme's link colour.
 */
fun SpannableStringBuilder.customizeUrlSpan(urlSpan: URLSpan, @ColorInt linkColor: Int?, onClick: (String) -> Unit) {
    val start = getSpanStart(urlSpan)
    val end = getSpanEnd(urlSpan)
    val flags = getSpanFlags(urlSpan)
    // A span not attached to this text reports -1, and the text is then left unchanged.
    if (start < 0 || end < 0) return
    removeSpan(urlSpan)
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick(urlSpan.url)

        override fun updateDrawState(ds: TextPaint) {
            // super applies the theme's link colour and underline first, so only the colour
            // override follows.
            super.updateDrawState(ds)
            if (linkColor != null) ds.color = linkColor
        }
    }, start, end, flags)
}

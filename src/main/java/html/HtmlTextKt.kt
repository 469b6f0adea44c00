/*
 * Renders HTML into a text view and hands every link span to a caller hook before the text is
 * shown, so the hook can add spans over each link's range in the same builder.
 */
package html

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView
import androidx.core.text.HtmlCompat

/**
 * Shows [html] in this text view with its links kept clickable; [restyleLink] is called once per
 * link so the caller can lay its own spans over it.
 */
@Suppress("UNUSED_PARAMETER")
fun TextView.applyHtmlAndKeepUnderline(
    html: String,
    context: Context,
    restyleLink: (SpannableStringBuilder, URLSpan) -> Unit
) {
    val builder = SpannableStringBuilder(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY))
    // The spans are fetched before any callback runs, so spans a callback adds are not visited.
    builder.getSpans(0, builder.length, URLSpan::class.java).forEach { restyleLink(builder, it) }
    text = builder
    movementMethod = LinkMovementMethod.getInstance()
    linksClickable = true
}

/*
 * Parses HTML into a spannable and replaces each URLSpan with a ClickableSpan over the same range.
 * It then sets the link colour and movement method before setting the text.
 */
package views

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

/** Shows [text] as HTML; links take [textColorResId] and report their url to [onLinkClicked]. */
fun TextView.setHtml(text: String, textColorResId: Int, onLinkClicked: (String) -> Unit) {
    // trim drops the trailing newlines that fromHtml adds after paragraphs. The spans are gathered
    // after trimming, so their ranges match the text that is shown.
    val styled = SpannableStringBuilder(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).trim())
    for (span in styled.getSpans(0, styled.length, URLSpan::class.java)) {
        val start = styled.getSpanStart(span)
        val end = styled.getSpanEnd(span)
        // Removing the URLSpan means a tap no longer opens the URL itself; only the callback runs.
        // The captured span still supplies the url.
        styled.removeSpan(span)
        styled.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onLinkClicked(span.url)
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    setLinkTextColor(ContextCompat.getColor(context, textColorResId))
    // Without LinkMovementMethod, the ClickableSpans would receive no taps.
    movementMethod = LinkMovementMethod.getInstance()
    setText(styled)
}

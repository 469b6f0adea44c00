package text

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import android.widget.TextView
import app.text.spans.setTextWithEmojis

/** Shows the chat [text] (HTML, emoji aliases) in [textView]; [onLink] restyles each link span. */
fun setLinkifiedText(textView: TextView, text: String, context: Context, onLink: (SpannableStringBuilder, URLSpan) -> Unit) =
    textView.setTextWithEmojis(text, context, onLink)

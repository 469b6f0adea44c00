/*
 * Object-scoped entry point for chat screens to show linkified text.
 */
package im

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import android.widget.TextView
import text.setLinkifiedText

/**
 * Passes every argument unchanged to setLinkifiedText, so that function does all the link
 * handling.
 */
object TextEffects {
    /** Shows a chat message with its links handed to [onLink]. */
    fun setLinkedText(textView: TextView, text: String, context: Context, onLink: (SpannableStringBuilder, URLSpan) -> Unit) =
        setLinkifiedText(textView, text, context, onLink)
}

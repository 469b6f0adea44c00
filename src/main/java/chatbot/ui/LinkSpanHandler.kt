/*
 * Customizes each URLSpan in a spannable through customizeUrlSpan, passing null as the second
 * argument and a click handler that reports the span's decoded URL to the fragment's screen model.
 */
package chatbot.ui

import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import app.text.customizeUrlSpan
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment

class LinkSpanHandler(private val fragment: ChatbotFragment) : (SpannableStringBuilder, URLSpan) -> Unit {

    override operator fun invoke(strBuilder: SpannableStringBuilder, urlSpan: URLSpan) {
        strBuilder.customizeUrlSpan(urlSpan, null, UrlSpanClickHandler(fragment, urlSpan))
    }

}

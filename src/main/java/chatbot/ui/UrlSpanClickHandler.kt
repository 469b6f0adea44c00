/*
 * Click handler bound to one URLSpan: it ignores its string argument and sends the span's URL,
 * percent-decoded (so %20 becomes a space), to the screen model.
 */
package chatbot.ui

import android.net.Uri
import android.text.style.URLSpan
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment

class UrlSpanClickHandler(private val fragment: ChatbotFragment, private val span: URLSpan) : (String) -> Unit {

    override operator fun invoke(it: String) {
        fragment.screenModel.onLinkClick(Uri.decode(span.url))
    }

}

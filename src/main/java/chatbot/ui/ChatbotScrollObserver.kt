/*
 * Watches the chatbot list's adapter. Each insertion posts a ScrollRunnable to the main thread's
 * handler, so it runs after the current adapter callback returns rather than inside it.
 */
package chatbot.ui

import android.os.Handler
import android.os.Looper

import androidx.recyclerview.widget.RecyclerView

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment

import app.scroll.ScrollRunnable

class ChatbotScrollObserver(
    val recyclerView: RecyclerView,
    val chatbotFragment: ChatbotFragment
) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        // The inserted position and count are not used; every insertion posts exactly one
        // runnable.
        Handler(Looper.getMainLooper()).post(
            ScrollRunnable(
                8,
                recyclerView,
                chatbotFragment
            )
        )
    }
}

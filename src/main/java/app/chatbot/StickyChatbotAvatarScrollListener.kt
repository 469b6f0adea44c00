/*
 * The screen registers the views to move with setViews, and the listener then receives each scroll
 * delta from a RecyclerView. Every view's translationY is shifted by that delta and clamped to its
 * own height. The only scroll state is the views' own translation, so nothing here remembers a
 * scroll position.
 */
package app.chatbot

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject

/**
 * Moves the chatbot's avatar and header with the message list: scrolling towards older messages
 * (up) slides them out of sight by up to their own height, scrolling back down brings them back.
 * [refresh] shows them fully again; [clearViews] drops the views when the screen's view goes.
 */
class StickyChatbotAvatarScrollListener @Inject constructor() : RecyclerView.OnScrollListener() {

    private val views = mutableListOf<View>()

    fun setViews(views: List<View>) {
        this.views.clear()
        this.views.addAll(views)
    }

    fun clearViews() {
        views.clear()
    }

    /** Puts every view back at its resting place, fully visible. */
    fun refresh() {
        views.forEach { it.translationY = 0f }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Example: a 120 px tall header at translationY -30, scrolled with dy = -100, would land
        // at -130 and is clamped to -120.
        views.forEach { view ->
            // dy > 0 scrolls towards newer messages, so the views come back; dy < 0 hides them.
            view.translationY = (view.translationY + dy).coerceIn(-view.height.toFloat(), 0f)
        }
    }
}

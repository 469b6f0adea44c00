package chatbot.ui

import android.view.ViewGroup
import app.ui.recycler.BindingViewHolder
import com.application.xeropan.R

object GoalItemViewHolderFactory {
    /**
     * viewType is ignored, so every goal item gets the same layout.
     */
    operator fun invoke(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        return BindingViewHolder(
            parent,
            R.layout.item_chatbot_goal
        )
    }
}

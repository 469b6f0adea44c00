/*
 * Creates view holders for conversation speed rows, wiring two separate actions to the fragment's
 * view model. Tapping the row selects that speed, while tapping its action button plays a sample.
 */
package app.conversationspeed

import android.view.ViewGroup
import app.ui.recycler.BindingViewHolder
import com.application.xeropan.R
import app.ui.binding.ItemConversationSpeedBinding
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_speed.ConversationSpeedFragment

internal class SpeedItemBinder(
    private val fragment: ConversationSpeedFragment
) : (ViewGroup, Int) -> BindingViewHolder<ConversationSpeedItem> {
    /**
     * viewType is ignored, so every row uses the same layout.
     */
    override fun invoke(parent: ViewGroup, viewType: Int): BindingViewHolder<ConversationSpeedItem> {
        return BindingViewHolder<ConversationSpeedItem>(
            parent,
            R.layout.item_conversation_speed,
            onClicked = { _, item ->
                fragment.viewModel.selectSpeed(item)
            },
        ).also { holder ->
            val binding = holder.binding as ItemConversationSpeedBinding
            binding.actionButton.setOnClickListener {
                // Reads option at click time, so it plays the currently bound item and does
                // nothing before binding.
                binding.option?.let { item -> fragment.viewModel.playSample(item) }
            }
        }
    }
}

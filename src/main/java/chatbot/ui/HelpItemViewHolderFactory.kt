/*
 * Builds help rows: view type 0 gives the help-text layout and 1 the placeholder layout. Each
 * holder binds through HelpItemBinder for the fragment. If the holder's binding is
 * ChatbotFragmentBinding, the fragment's screenModel is also set on it when the holder is created.
 */
package chatbot.ui

import android.view.ViewGroup
import app.ui.recycler.BindingViewHolder
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment
import com.belriria.student.feature.dashboard.learning.chatbot.HelpLabelBinder as HelpItemBinder
import app.ui.binding.ChatbotFragmentBinding as ItemChatbotHelpBinding

class HelpItemViewHolderFactory(private val fragment: ChatbotFragment) {
    operator fun invoke(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {

        val layout = when(viewType){
            0 -> R.layout.item_chatbot_help_text
            1 -> R.layout.item_chatbot_help_placeholder
            else -> throw IllegalArgumentException("Invalid itemViewType for help item!")
        }

        return BindingViewHolder(parent, layout, onBound = HelpItemBinder(fragment))
            .apply {
                // The safe cast makes this step do nothing for any binding of another type.
                val itemBinding = this.binding as? ItemChatbotHelpBinding
                itemBinding?.setChatbotMessage(fragment.screenModel)
            }
    }
}

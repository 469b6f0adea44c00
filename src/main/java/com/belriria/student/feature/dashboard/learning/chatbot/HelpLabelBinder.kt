/*
 * Fills messageView of a help row with linkified message text, and link taps go to a
 * LinkSpanHandler for the fragment; other ChatItem kinds are skipped.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import androidx.databinding.ViewDataBinding
import app.ui.binding.ChatbotFragmentBinding
import chatbot.ui.LinkSpanHandler
import text.setLinkifiedText

class HelpLabelBinder(private val fragment: ChatbotFragment) : (ViewDataBinding, ChatItem) -> Unit {

    // Only help items carry a label with clickable links
    override fun invoke(binding: ViewDataBinding, model: ChatItem) {
        if (model is ChatItem.HelpChatItem) {
            // Help items need a ChatbotFragmentBinding and non-null text, or the cast or the !!
            // throws.
            binding as ChatbotFragmentBinding
            setLinkifiedText(
                binding.messageView,
                model.message.text!!,
                fragment.requireContext(),
                LinkSpanHandler(fragment),
            )
        }
    }
}

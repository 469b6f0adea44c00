/*
 * Holds the views and variables of a chatbot screen for Android data binding: a message TextView
 * and a send ImageButton, plus a help-chat item and a chatbot view model that a concrete subclass
 * fills in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.belriria.student.feature.dashboard.learning.chatbot.ChatItem;
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModel;

public abstract class ChatbotFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView messageView;
    @NonNull
    public final ImageButton sendButton;
    /**
     * Only chatbotMessage has an abstract setter; chatbotState is written through this public
     * field alone and stays null until then.
     */
    public ChatItem.HelpChatItem chatbotState;
    public ChatbotViewModel chatbotMessage;

    public ChatbotFragmentBinding(Object bindingComponent, View root, TextView messageView, ImageButton sendButton) {
        // Zero is the superclass's count of observed local fields, so this binding watches no
        // observable field.
        super(bindingComponent, root, 0);
        this.messageView = messageView;
        this.sendButton = sendButton;
    }

    public abstract void setChatbotMessage(ChatbotViewModel vm);
}

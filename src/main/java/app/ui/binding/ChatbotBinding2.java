/*
 * Abstract data-binding base holding a placeholder chat item field, with no setter and no view
 * references declared.
 */
package app.ui.binding;

import android.view.View;

import com.belriria.student.feature.dashboard.learning.chatbot.ChatItem;

public abstract class ChatbotBinding2 extends androidx.databinding.ViewDataBinding {
    public ChatbotBinding2(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public ChatItem.PlaceholderChatItem mChatbotItem;

}

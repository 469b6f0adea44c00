/*
 * Declares the input bar's shared views and two nullable variables, leaving the setters and
 * rebinding to ChatbotInputViewBinding. The local-field count comes from the subclass, which uses
 * its one slot to observe the view model's typed text. The subclass's text watcher reads
 * mChatbotState at each edit and forwards the text through it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModel;

import translation.TranslationItem;

/**
 * Views and variable of the chatbot's input bar: the text field, the record button with the pulse
 * behind it, the special characters row and the translation of a tapped link, bound to the
 * chatbot view model (chatbotState) and the translation item (viewModel).
 */
public abstract class ChatbotInputBinding extends ViewDataBinding {
    @NonNull
    public final EditText textInput;
    @NonNull
    public final ImageButton recordButton;
    @NonNull
    public final View recordButtonPulseBackground;
    @NonNull
    public final RecyclerView specialCharacters;
    /**
     * Null until setChatbotState runs; while it is null, typed text is not forwarded anywhere.
     */
    @Nullable
    protected ChatbotViewModel mChatbotState;

    protected ChatbotInputBinding(Object bindingComponent, View root, int localFieldCount, EditText textInput,
            ImageButton recordButton, View recordButtonPulseBackground, RecyclerView specialCharacters) {
        // Passed through so the subclass decides how many observed-field slots exist;
        // ChatbotInputViewBinding passes 1.
        super(bindingComponent, root, localFieldCount);
        this.textInput = textInput;
        this.recordButton = recordButton;
        this.recordButtonPulseBackground = recordButtonPulseBackground;
        this.specialCharacters = specialCharacters;
    }

    @Nullable
    public ChatbotViewModel getChatbotState() {
        return mChatbotState;
    }

    public abstract void setChatbotState(@Nullable ChatbotViewModel chatbotState);

    @Nullable
    protected TranslationItem mViewModel;

    /** The translation of a tapped link, shown over the input bar; null hides it. */
    public abstract void setViewModel(@Nullable TranslationItem translationItem);
}

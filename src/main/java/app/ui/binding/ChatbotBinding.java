package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModel;

/**
 * Binding for the chatbot screen. It embeds three child bindings (header, input, footer) and
 * passes 8 observed fields to the base. Its single variable, the chatbot view model, lives in
 * mChatbotState.
 */
public abstract class ChatbotBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageShimmerItemBinding headerBinding;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final FrameLayout messagesContainer;
    @NonNull
    public final MotionLayout motionLayout;
    @NonNull
    public final RecyclerView messagesList;
    @NonNull
    public final ImageButton sendButton;
    @NonNull
    public final MotionLayout inputMotion;
    @NonNull
    public final RecyclerView suggestionsList;
    @NonNull
    public final FrameLayout inputContainer;
    @NonNull
    public final ConstraintLayout toolbarLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView historyList;
    @NonNull
    public final TextSwitcher hintSwitcher;
    public ChatbotViewModel mChatbotState;
    @NonNull
    public final ChatbotInputBinding inputBinding;
    @NonNull
    public final ChatbotFooterBinding footerBinding;

    /**
     * Parameter order must match the order the concrete subclass casts views from its bindings
     * array. The two MotionLayouts and three RecyclerViews are easy to swap by mistake.
     */
    public ChatbotBinding(Object bindingComponent, View root, TextView titleView, ImageShimmerItemBinding headerBinding, View topDivider, View bottomDivider, FrameLayout messagesContainer, MotionLayout motionLayout, RecyclerView messagesList, ImageButton sendButton, MotionLayout inputMotion, RecyclerView suggestionsList, FrameLayout inputContainer, ConstraintLayout toolbarLayout, ConstraintLayout contentLayout, RecyclerView historyList, TextSwitcher hintSwitcher, ChatbotInputBinding inputBinding, ChatbotFooterBinding footerBinding) {
        super(bindingComponent, root, 8);
        this.titleView = titleView;
        this.headerBinding = headerBinding;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.messagesContainer = messagesContainer;
        this.motionLayout = motionLayout;
        this.messagesList = messagesList;
        this.sendButton = sendButton;
        this.inputMotion = inputMotion;
        this.suggestionsList = suggestionsList;
        this.inputContainer = inputContainer;
        this.toolbarLayout = toolbarLayout;
        this.contentLayout = contentLayout;
        this.historyList = historyList;
        this.hintSwitcher = hintSwitcher;
        this.inputBinding = inputBinding;
        this.footerBinding = footerBinding;
    }

    public abstract void setChatbotState(ChatbotViewModel chatbotState);
}

/*
 * Abstract data-binding holder for a chatbot screen, exposing its toolbar, title, message, goal
 * and help lists, two MotionLayout containers, input area, avatar and three nested bindings as
 * final fields. Its only variable is a ChatbotViewModel: a subclass writes it through
 * setChatbotState, and getChatbotState reads the same mChatbotState field back. Eight observable
 * listener slots are reserved in ViewDataBinding for the subclass.
 */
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

import app.chatbot.ChatbotAvatarView;
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModel;

public abstract class ChatbotBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageWithShimmerBinding headerBinding;
    @NonNull
    public final View backView;
    @NonNull
    public final View clickArea;
    @NonNull
    public final FrameLayout dragHandle;
    @NonNull
    public final MotionLayout goalContainer;
    @NonNull
    public final RecyclerView goalRecyclerView;
    @NonNull
    public final ImageButton sendButton;
    @NonNull
    public final MotionLayout helpContainer;
    @NonNull
    public final RecyclerView helpRecyclerView;
    @NonNull
    public final FrameLayout inputContainer;
    @NonNull
    public final ConstraintLayout toolbarLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView messageRecyclerView;
    @NonNull
    public final TextSwitcher textSwitcher;
    /**
     * Holds the model last stored by the subclass setter; it is null before that and is returned
     * unchanged by getChatbotState.
     */
    public ChatbotViewModel mChatbotState;
    @NonNull
    public final ChatbotAvatarView avatarView;
    @NonNull
    public final ChatbotInputBinding inputBinding;
    @NonNull
    public final ShimmerTextBinding footerBinding;

    /**
     * avatarView is the last argument, though its field is declared before the two nested
     * bindings. Each argument goes to the field of the same name, so swapping two same-typed
     * arguments, such as the three RecyclerViews or the two MotionLayouts, would wire the wrong
     * view with no error.
     */
    public ChatbotBinding(Object bindingComponent, View root, TextView titleView, ImageWithShimmerBinding headerBinding, View backView, View clickArea, FrameLayout dragHandle, MotionLayout goalContainer, RecyclerView goalRecyclerView, ImageButton sendButton, MotionLayout helpContainer, RecyclerView helpRecyclerView, FrameLayout inputContainer, ConstraintLayout toolbarLayout, ConstraintLayout contentLayout, RecyclerView messageRecyclerView, TextSwitcher textSwitcher, ChatbotInputBinding inputBinding, ShimmerTextBinding footerBinding, ChatbotAvatarView avatarView) {
        super(bindingComponent, root, 8);
        this.titleView = titleView;
        this.headerBinding = headerBinding;
        this.backView = backView;
        this.clickArea = clickArea;
        this.dragHandle = dragHandle;
        this.goalContainer = goalContainer;
        this.goalRecyclerView = goalRecyclerView;
        this.sendButton = sendButton;
        this.helpContainer = helpContainer;
        this.helpRecyclerView = helpRecyclerView;
        this.inputContainer = inputContainer;
        this.toolbarLayout = toolbarLayout;
        this.contentLayout = contentLayout;
        this.messageRecyclerView = messageRecyclerView;
        this.textSwitcher = textSwitcher;
        this.inputBinding = inputBinding;
        this.footerBinding = footerBinding;
        this.avatarView = avatarView;
    }

    /**
     * Plain getter that runs no binding work, so a value that is stored but not yet bound is still
     * returned.
     */
    public ChatbotViewModel getChatbotState() {
        return mChatbotState;
    }

    public abstract void setChatbotState(ChatbotViewModel chatbotState);
}

/*
 * Declares the icon and two text views of one layout and the ChatbotGoal they show; no observable
 * slot is reserved.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotGoal;

public abstract class ChatbotGoalBinding extends ViewDataBinding {

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    public ChatbotGoal mChatbotGoal;

    /**
     * Unlike the other bases, root comes first and the binding component last; super still
     * receives them in its own order.
     */
    public ChatbotGoalBinding(View _root, ImageView iconView, TextView titleView, TextView subtitleView, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}

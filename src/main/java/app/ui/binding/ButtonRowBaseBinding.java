/*
 * Declares a row with an image button, a title and a nested image-with-shimmer binding, all driven
 * by a BotTextMessage.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import chatbot.ui.BotTextMessage;

public abstract class ButtonRowBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton button;

    @NonNull
    public final ImageWithShimmerBinding content;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout rootView;

    public BotTextMessage mViewModel;

    public ButtonRowBaseBinding(Object _bindingComponent, View _root,
        ImageButton button, ImageWithShimmerBinding content, TextView title,
        ConstraintLayout rootView) {
        // Reserves one observable-field listener slot for the bound message.
        super(_bindingComponent, _root, 1);
        this.button = button;
        this.content = content;
        this.title = title;
        this.rootView = rootView;
    }
}

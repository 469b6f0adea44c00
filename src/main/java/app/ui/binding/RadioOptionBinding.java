/*
 * Data binding base for a selectable option row with an action button, a radio button and a label,
 * bound to a ConversationSpeedItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.conversationspeed.ConversationSpeedItem;

public abstract class RadioOptionBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton actionButton;
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final TextView labelView;
    /**
     * No abstract setter exists for option, so it can only be assigned through this public field,
     * and it stays null until then.
     */
    public ConversationSpeedItem option;

    public RadioOptionBinding(Object bindingComponent, View root, ImageButton actionButton, RadioButton radioButton, TextView labelView) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.radioButton = radioButton;
        this.labelView = labelView;
    }
}

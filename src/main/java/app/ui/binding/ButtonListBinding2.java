/*
 * Exposes an action button and a RecyclerView for one layout, and holds a ConversationSpeedView
 * model that is set through an abstract setter.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belriria.student.custom_view.button.CustomButton;

import app.conversationspeed.ConversationSpeedView;

public abstract class ButtonListBinding2 extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final CustomButton actionButton;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds the model given to setViewModel; subclasses implement that setter and decide how the
     * model reaches the views.
     */
    public ConversationSpeedView mViewModel;

    public ButtonListBinding2(Object _bindingComponent, View _root,
                                 CustomButton actionButton,
                                 RecyclerView recyclerView) {
        // Passes zero observed fields, so the superclass reserves no listener slots for this
        // binding.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(ConversationSpeedView viewModel);

}

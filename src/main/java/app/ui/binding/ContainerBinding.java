/*
 * Holds typed references to a layout's container, message text and content views, plus a
 * UserMessageItem view model field that a concrete subclass fills and binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import chatbot.ui.UserMessageItem;

public abstract class ContainerBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView message;

    @NonNull
    public final ConstraintLayout content;

    public UserMessageItem mViewModel;

    public ContainerBinding(Object _bindingComponent, View _root, LinearLayout container,
        TextView message, ConstraintLayout content) {
        // Passes zero as the observed field count, so this base reserves no slots for observed
        // fields.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.message = message;
        this.content = content;
    }
}

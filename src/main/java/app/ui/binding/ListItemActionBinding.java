/*
 * Binds an ExpressionItem row with title and subtitle texts, a close button and a divider, with no
 * observed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.expressionlist2.ExpressionListItem;

public abstract class ListItemActionBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView subtitleText;

    /**
     * Public model with no setter declared here; unlike most sibling bindings, it is named mItem
     * rather than mViewModel.
     */
    public ExpressionListItem.ExpressionItem mItem;

    /**
     * Title and subtitle are both TextViews, at the first and last view positions, so swapping
     * them still compiles; pass the views in this exact order.
     */
    public ListItemActionBinding(Object _bindingComponent, View _root,
                                    TextView titleText,
                                    ImageButton closeButton,
                                    View divider,
                                    TextView subtitleText) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.divider = divider;
        this.subtitleText = subtitleText;
    }

}

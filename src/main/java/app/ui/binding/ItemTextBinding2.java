/*
 * Abstract data binding for a constraint layout with a title and a description text view; it holds
 * an ExpressionListItem.EmptyItem in a public field but declares no setter for it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.expressionlist2.ExpressionListItem;

public abstract class ItemTextBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleView;
    public ExpressionListItem.EmptyItem viewModel;

    public ItemTextBinding2(Object bindingComponent, View view, TextView titleView, ConstraintLayout rootLayout, TextView descriptionView) {
        // No observable fields are tracked.
        super(bindingComponent, view, 0);
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.descriptionView = descriptionView;
    }
}

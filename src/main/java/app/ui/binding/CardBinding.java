/*
 * Abstract data-binding holder for a card with a constraint layout, a divider and a title.
 * setCardData is left to a subclass, which takes an AssignmentTag for mCardData.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import app.classroom.classlist.AssignmentTag;

public abstract class CardBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleView;
    public AssignmentTag mCardData;

    public CardBinding(Object bindingComponent, View root, ConstraintLayout cardLayout, View divider, TextView titleView) {
        // A local field count of 0 means the base reserves no listener slots for observables.
        super(bindingComponent, root, 0);
        this.cardLayout = cardLayout;
        this.divider = divider;
        this.titleView = titleView;
    }

    public abstract void setCardData(AssignmentTag cardData);
}

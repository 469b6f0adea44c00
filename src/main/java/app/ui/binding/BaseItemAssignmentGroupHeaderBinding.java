/*
 * Holds an assignment group header's views. The two tag cards and the shimmer arrive as their own
 * nested bindings, and the rest arrive as plain views. A concrete subclass fills item and drives
 * rebinding; this base only keeps the references it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import assignment.AssignmentItem;

/**
 * Views of an assignment group header: title and subtitle, the type and status tag cards (two
 * item_assignment_tag includes) and the included shimmer. The item is the layout's model variable.
 */
public abstract class BaseItemAssignmentGroupHeaderBinding extends ViewDataBinding {
    /**
     * These are nested bindings rather than views, so a tag card's contents are reached through
     * its binding's own fields.
     */
    @NonNull
    public final CardBinding statusCard;
    @NonNull
    public final CardBinding typeCard;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ShimmerBinding shimmer;
    /**
     * Public and mutable with no setter here, so writing it directly schedules no rebind.
     */
    public AssignmentItem.HeaderItem item;

    public BaseItemAssignmentGroupHeaderBinding(Object bindingComponent, View root, CardBinding statusCard,
            CardBinding typeCard, ConstraintLayout rootLayout, ConstraintLayout contentLayout,
            TextView subtitleView, TextView titleView, ShimmerBinding shimmer) {
        // Three observed slots: the two tag cards and the shimmer.
        super(bindingComponent, root, 3);
        this.statusCard = statusCard;
        this.typeCard = typeCard;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.shimmer = shimmer;
    }
}

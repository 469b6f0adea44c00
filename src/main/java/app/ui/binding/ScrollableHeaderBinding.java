/*
 * Abstract binding for a details screen with an app bar, toolbar, nested scroll view and a content
 * layout. The layout holds six text views, five ScrollableItemBinding rows, four
 * DetailValueBinding values and nested header, image, action and toolbar-action bindings. Its one
 * variable is a SalesView that a subclass stores through setDetailsData.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.di.purchase.SalesView;

public abstract class ScrollableHeaderBinding extends ViewDataBinding {

    /**
     * Typed as ViewBindingBase, so only ViewDataBinding members are reachable here without a cast.
     */
    @NonNull
    public final ViewBindingBase headerBinding;
    @NonNull
    public final AppBarLayout appBar;
    /**
     * Reuses LottieTextBinding, whose setters take enabled, loading, text, click listener and
     * ButtonStyle values.
     */
    @NonNull
    public final LottieTextBinding actionBinding;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ScrollableItemBinding primaryRow;
    @NonNull
    public final ScrollableItemBinding secondaryRow;
    @NonNull
    public final DetailValueBinding primaryValue;
    @NonNull
    public final ScrollableItemBinding tertiaryRow;
    /**
     * A nested binding, so its views are reached through its own fields, not directly from this
     * class.
     */
    @NonNull
    public final ImageShimmerItemBinding imageBinding;
    @NonNull
    public final DetailValueBinding secondaryValue;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final DetailValueBinding tertiaryValue;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final DetailValueBinding quaternaryValue;
    @NonNull
    public final TextView footnoteView;
    @NonNull
    public final ScrollableItemBinding quaternaryRow;
    @NonNull
    public final TextView captionView;
    @NonNull
    public final ScrollableItemBinding quinaryRow;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final ToolbarActionBinding toolbarAction;
    @NonNull
    public final TextView helperView;
    /**
     * Starts null and holds the SalesView that the subclass setter stores.
     */
    public SalesView mDetailsData;

    /**
     * Many arguments share a type: five ScrollableItemBinding, four DetailValueBinding and six
     * TextView. Each is assigned to the field of its parameter name, so arguments must follow this
     * exact order or views land in the wrong fields with no error.
     */
    public ScrollableHeaderBinding(Object bindingComponent, View root, ViewBindingBase headerBinding, AppBarLayout appBar, LottieTextBinding actionBinding, ConstraintLayout contentLayout, TextView titleView, ScrollableItemBinding primaryRow, ScrollableItemBinding secondaryRow, DetailValueBinding primaryValue, ScrollableItemBinding tertiaryRow, ImageShimmerItemBinding imageBinding, DetailValueBinding secondaryValue, NestedScrollView scrollView, DetailValueBinding tertiaryValue, TextView subtitleView, DetailValueBinding quaternaryValue, TextView footnoteView, ScrollableItemBinding quaternaryRow, TextView captionView, ScrollableItemBinding quinaryRow, TextView labelView, MaterialToolbar toolbar, ToolbarActionBinding toolbarAction, TextView helperView) {
        // 15 sizes the listener slot table that the subclass uses for observables.
        super(bindingComponent, root, 15);
        this.headerBinding = headerBinding;
        this.appBar = appBar;
        this.actionBinding = actionBinding;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.primaryRow = primaryRow;
        this.secondaryRow = secondaryRow;
        this.primaryValue = primaryValue;
        this.tertiaryRow = tertiaryRow;
        this.imageBinding = imageBinding;
        this.secondaryValue = secondaryValue;
        this.scrollView = scrollView;
        this.tertiaryValue = tertiaryValue;
        this.subtitleView = subtitleView;
        this.quaternaryValue = quaternaryValue;
        this.footnoteView = footnoteView;
        this.quaternaryRow = quaternaryRow;
        this.captionView = captionView;
        this.quinaryRow = quinaryRow;
        this.labelView = labelView;
        this.toolbar = toolbar;
        this.toolbarAction = toolbarAction;
        this.helperView = helperView;
    }

    public abstract void setDetailsData(SalesView detailsData);
}

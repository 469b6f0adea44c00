/*
 * Abstract data binding for a constraint layout with a title, an included loading-button binding
 * and an included product-price binding, bound to a DiscountSuccessView that subclasses store via
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.billing.discount.DiscountSuccessView;

public abstract class ToolbarBinding extends ViewDataBinding {
    @NonNull
    public final ProductPriceBinding bottomBar;
    @NonNull
    public final LottieTextBinding loadingButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleView;
    public DiscountSuccessView viewModel;

    public abstract void setViewModel(DiscountSuccessView discountSuccessView);

    public ToolbarBinding(Object bindingComponent, View view, ConstraintLayout rootLayout, LottieTextBinding loadingButton, ProductPriceBinding bottomBar, TextView titleView) {
        // Three observable local field slots are reserved for change tracking.
        super(bindingComponent, view, 3);
        this.rootLayout = rootLayout;
        this.loadingButton = loadingButton;
        this.bottomBar = bottomBar;
        this.titleView = titleView;
    }
}

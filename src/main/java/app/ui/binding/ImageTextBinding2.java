/*
 * Abstract data binding for an icon with a title and a subtitle, bound to a SalesBenefit that
 * subclasses store through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.di.purchase.SalesBenefit;

public abstract class ImageTextBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    public SalesBenefit viewModel;

    public abstract void setViewModel(SalesBenefit salesBenefit);

    /**
     * Takes the root view first and the binding component last, then reorders them for the
     * ViewDataBinding constructor; no observable fields are tracked.
     */
    public ImageTextBinding2(View view, ImageView iconView, TextView titleView, TextView subtitleView, Object bindingComponent) {
        super(bindingComponent, view, 0);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }
}

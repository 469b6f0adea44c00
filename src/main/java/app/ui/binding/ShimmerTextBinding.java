/*
 * Declares the abstract binding for a notification layout with title, subtitle and action texts
 * and a ShimmerFrameLayout, bound to a DropdownNotification through setViewModel. The view fields
 * are fixed at construction, and the 0 passed to super reserves no observable fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.notification3.DropdownNotification;

public abstract class ShimmerTextBinding extends ViewDataBinding  {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final TextView actionText;
    public DropdownNotification viewModel;

    public ShimmerTextBinding(Object _bindingComponent, View _root, TextView titleText, TextView subtitleText, ShimmerFrameLayout shimmerLayout, TextView actionText) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.shimmerLayout = shimmerLayout;
        this.actionText = actionText;
    }

    public abstract void setViewModel(DropdownNotification viewModel);

}

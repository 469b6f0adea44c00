/*
 * Declares a Lottie animation, a ticker, a title, a divider, a content layout and a nested
 * LottieTextBinding for one layout. It also holds the PracticeExpressionsViewModel variable that
 * subclasses set, and reserves three observable slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.practice.expressions.PracticeExpressionsViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.robinhood.ticker.TickerView;

public abstract class LottieTickerBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final LottieTextBinding headerBinding;

    @NonNull
    public final TickerView valueTicker;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleView;

    /**
     * Null until setViewModel stores a value.
     */
    public PracticeExpressionsViewModel mViewModel;

    /**
     * Parameter order differs from the field order, so callers must follow this signature; divider
     * accepts any View, so a wrong view passed there still compiles.
     */
    public LottieTickerBinding(Object _bindingComponent, View _root, LottieTextBinding headerBinding, View divider, TextView titleView, ConstraintLayout contentLayout, TickerView valueTicker, LottieAnimationView animationView) {
        super(_bindingComponent, _root, 3);
        this.headerBinding = headerBinding;
        this.divider = divider;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.valueTicker = valueTicker;
        this.animationView = animationView;
    }

    public abstract void setViewModel(PracticeExpressionsViewModel viewModel);
}

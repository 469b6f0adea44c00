/*
 * Declares three tickers with their labels, a caption, a divider and a nested
 * ShimmerPlaceholderBinding for one layout. It also holds three variables, LearningStats,
 * ProgressStat and an expanded flag, each with its own abstract setter; one observable slot is
 * reserved.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.profile.ProgressStat;

import com.robinhood.ticker.TickerView;

import app.learning.LearningStats;

public abstract class TickerBinding extends ViewDataBinding {

    @NonNull
    public final TickerView changeTicker;

    @NonNull
    public final TextView caption;

    @NonNull
    public final TickerView currentTicker;

    @NonNull
    public final TickerView previousTicker;

    @NonNull
    public final TextView currentLabel;

    @NonNull
    public final ShimmerPlaceholderBinding footerBinding;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView previousLabel;

    @NonNull
    public final TextView changeLabel;

    public LearningStats mPriceViewModel;

    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    public Boolean mExpanded;

    public ProgressStat mDataViewModel;

    /**
     * Parameters are positional, and three TickerViews and four TextViews share types, so the call
     * must follow this order exactly or the wrong views get bound.
     */
    public TickerBinding(Object _bindingComponent, View _root, TickerView currentTicker, TextView currentLabel, TickerView previousTicker, TextView previousLabel, View divider, TextView caption, TickerView changeTicker, TextView changeLabel, ShimmerPlaceholderBinding footerBinding) {
        super(_bindingComponent, _root, 1);
        this.currentTicker = currentTicker;
        this.currentLabel = currentLabel;
        this.previousTicker = previousTicker;
        this.previousLabel = previousLabel;
        this.divider = divider;
        this.caption = caption;
        this.changeTicker = changeTicker;
        this.changeLabel = changeLabel;
        this.footerBinding = footerBinding;
    }

    public abstract void setPriceViewModel(LearningStats viewModel);

    public abstract void setExpanded(Boolean expanded);

    public abstract void setDataViewModel(ProgressStat viewModel);
}

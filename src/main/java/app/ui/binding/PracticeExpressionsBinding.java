/*
 * Declares a practice-expressions screen: a RecyclerView, three ticker bindings, a button and a
 * Lottie ticker footer inside a NestedScrollView, all driven by a PracticeExpressionsViewModel
 * that a subclass binds through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.practice.expressions.PracticeExpressionsViewModel;

public abstract class PracticeExpressionsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;

    /**
     * The three ticker bindings have the same type and are told apart only by their field names.
     */
    @NonNull
    public final TickerContentBinding itemOne;

    @NonNull
    public final TickerContentBinding itemTwo;

    @NonNull
    public final TickerContentBinding itemThree;

    @NonNull
    public final ImageButton button;

    @NonNull
    public final NestedScrollView scroll;

    @NonNull
    public final LottieTickerBinding footer;

    public PracticeExpressionsViewModel mViewModel;

    public PracticeExpressionsBinding(Object _bindingComponent, View _root,
        RecyclerView list, TickerContentBinding itemOne,
        TickerContentBinding itemTwo, TickerContentBinding itemThree,
        ImageButton button, NestedScrollView scroll, LottieTickerBinding footer) {
        // Reserves 5 observable-field listener slots for the view model's observed values.
        super(_bindingComponent, _root, 5);
        this.list = list;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.button = button;
        this.scroll = scroll;
        this.footer = footer;
    }

    /**
     * Subclasses store the model and schedule a rebind.
     */
    public abstract void setViewModel(PracticeExpressionsViewModel ViewModel);
}

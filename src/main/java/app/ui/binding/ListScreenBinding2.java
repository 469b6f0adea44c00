/*
 * Exposes a RecyclerView with title, subtitle and footer texts and a divider, and holds a
 * ThirdPartyLoginViewModel that is set through an abstract setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.login.ThirdPartyLoginViewModel;

public abstract class ListScreenBinding2 extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    public ThirdPartyLoginViewModel mViewModel;

    /**
     * Three TextView parameters sit around the divider, at positions two, four and five. Their
     * order must match the intended views, since a swap still compiles.
     */
    public ListScreenBinding2(Object _bindingComponent, View _root,
                                 RecyclerView recyclerView,
                                 TextView titleText,
                                 View divider,
                                 TextView subtitleText,
                                 TextView footerText) {
        // Reserves one observed field, so subclasses can track a single observable value.
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public abstract void setViewModel(ThirdPartyLoginViewModel viewModel);

}

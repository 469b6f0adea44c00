/*
 * Declares a toolbar, an app bar, a title, a list, a root layout and a nested LottieTextBinding
 * for one layout, plus the ShopViewModel variable that subclasses set; two observable slots are
 * reserved.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import shop.ShopViewModel;

public abstract class ShopFragmentBinding extends ViewDataBinding {

    @NonNull
    public final LottieTextBinding headerBinding;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Null until setViewModel stores a value.
     */
    public ShopViewModel mViewModel;

    /**
     * Parameters are positional and in a different order from the fields, so callers must follow
     * this signature rather than the declarations above.
     */
    public ShopFragmentBinding(Object _bindingComponent, View _root, TextView titleView, AppBarLayout appBar, ConstraintLayout rootLayout, RecyclerView recyclerView, LottieTextBinding headerBinding, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, 2);
        this.titleView = titleView;
        this.appBar = appBar;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.headerBinding = headerBinding;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(ShopViewModel viewModel);
}

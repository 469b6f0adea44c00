/*
 * Abstract binding for a list screen with an app bar. It holds the app bar, toolbar, content
 * layout, list RecyclerView and two included bindings, for the toolbar content and a banner. Its
 * model is an ExpressionListViewModel, set through setToolbarViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.expressionlist.ExpressionListViewModel;

public abstract class ScreenAppBarBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LottieTextBinding includedToolbarLayout;
    @NonNull
    public final RecyclerView listRecyclerView;
    @NonNull
    public final DialogActionBinding includedBannerLayout;
    @NonNull
    public final MaterialToolbar toolbarView;
    public ExpressionListViewModel viewModel;

    public abstract void setToolbarViewModel(final ExpressionListViewModel p0);

    public ScreenAppBarBinding(final Object bindingComponent, final View view, final AppBarLayout appBarLayout, final ConstraintLayout contentLayout, final LottieTextBinding includedToolbarLayout, final RecyclerView listRecyclerView, final DialogActionBinding includedBannerLayout, final MaterialToolbar toolbarView) {
        // Seven local field slots are reserved for observables that a concrete subclass registers
        // and handles in onFieldChange.
        super(bindingComponent, view, 7);
        this.appBarLayout = appBarLayout;
        this.contentLayout = contentLayout;
        this.includedToolbarLayout = includedToolbarLayout;
        this.listRecyclerView = listRecyclerView;
        this.includedBannerLayout = includedBannerLayout;
        this.toolbarView = toolbarView;
    }
}

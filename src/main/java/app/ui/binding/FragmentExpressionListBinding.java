/*
 * Declares the views of the expression list screen for a concrete subclass to bind: an app bar
 * with its toolbar, a content layout, a RecyclerView for the items, and two nested bindings of
 * included layouts. The subclass implements setToolbarViewModel and the binding logic. This base
 * only stores the references passed to its constructor.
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

/**
 * Expression list screen: toolbar, timer, start-lesson button and the list. toolbarViewModel is
 * null until setToolbarViewModel assigns it.
 */
public abstract class FragmentExpressionListBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * This is not a view but the binding object of an included layout, and that layout's own views
     * are reached through it.
     */
    @NonNull
    public final LottieTextBinding imgCategory;
    @NonNull
    public final RecyclerView expressionItems;
    @NonNull
    public final DialogActionBinding imgBtnCategory;
    @NonNull
    public final MaterialToolbar toolbarView;
    public ExpressionListViewModel toolbarViewModel;

    protected FragmentExpressionListBinding(Object bindingComponent, View root, AppBarLayout appbar, ConstraintLayout contentLayout, LottieTextBinding imgCategory, RecyclerView expressionItems, DialogActionBinding imgBtnCategory, MaterialToolbar toolbarView) {
        // Seven observed slots, matching the local field ids 0 to 6 of the subclass.
        super(bindingComponent, root, 7);
        this.appbar = appbar;
        this.contentLayout = contentLayout;
        this.imgCategory = imgCategory;
        this.expressionItems = expressionItems;
        this.imgBtnCategory = imgBtnCategory;
        this.toolbarView = toolbarView;
    }

    /**
     * It is declared here so callers can set the model without knowing the concrete binding class.
     */
    public abstract void setToolbarViewModel(ExpressionListViewModel viewModel);
}

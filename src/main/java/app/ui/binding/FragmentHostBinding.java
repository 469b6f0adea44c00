/*
 * Base for layouts that carry an ExpressionListViewModel; ActivityExpressionListBinding stores it
 * without binding any view to it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import feature.expressionlist.ExpressionListViewModel;

public abstract class FragmentHostBinding extends ViewDataBinding {

    public ExpressionListViewModel mViewModel;

    /**
     * The local field count comes first here and is forwarded as the observable slot count.
     */
    public FragmentHostBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(ExpressionListViewModel viewModel);
}

/*
 * Thin ViewDataBinding base that passes the binding component, root view and observed-field count
 * straight through in the same order.
 */
package app.ui.binding;

import android.view.View;

public abstract class BaseBindingOne extends androidx.databinding.ViewDataBinding {
    public BaseBindingOne(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

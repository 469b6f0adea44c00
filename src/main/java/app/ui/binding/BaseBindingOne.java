package app.ui.binding;

import android.view.View;

/**
 * Passes the count, root and component straight to ViewDataBinding, the same as BaseBindingZero.
 */
public abstract class BaseBindingOne extends androidx.databinding.ViewDataBinding {
    public BaseBindingOne(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_localFieldCount, _root, _bindingComponent);
    }
}

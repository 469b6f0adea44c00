/*
 * Pass-through base whose constructor takes the field count first and the binding component last,
 * then reorders them for ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

public abstract class BaseBindingZero extends androidx.databinding.ViewDataBinding {
    public BaseBindingZero(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

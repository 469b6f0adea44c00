/*
 * Abstract base that takes localFieldCount first and reorders the arguments for the
 * ViewDataBinding constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
public abstract class ViewBindingBase extends ViewDataBinding {

    public ViewBindingBase(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}

/*
 * Passes the binding component, root and count of observed local fields straight to
 * ViewDataBinding, and adds nothing of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A toolbar action included in a details screen.
 */
public abstract class ToolbarActionBinding extends ViewDataBinding {

    protected ToolbarActionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

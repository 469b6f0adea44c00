/*
 * Passes the binding component, root and count of observed local fields straight to
 * ViewDataBinding, and adds nothing of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A row included in a scrolling details screen.
 */
public abstract class ScrollableItemBinding extends ViewDataBinding {

    protected ScrollableItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

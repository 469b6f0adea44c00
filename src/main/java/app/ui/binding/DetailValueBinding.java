/*
 * Adds nothing beyond passing the observed-field count through, which each subclass chooses for
 * its own layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A value row included in a scrolling details screen.
 */
public abstract class DetailValueBinding extends ViewDataBinding {

    protected DetailValueBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

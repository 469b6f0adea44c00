package app.ui.binding;

import android.view.View;

import androidx.databinding.p_2;

/**
 * Bare base for bindings that only need the shared constructor.
 */
public abstract class ViewBindingBase extends p_2 {

    public ViewBindingBase(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}

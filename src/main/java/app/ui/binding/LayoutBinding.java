/*
 * Minimal data binding base with no views or variables of its own; its constructor reorders (int,
 * View, Object) into the superclass's (component, root, count).
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutBinding extends ViewDataBinding {
    public LayoutBinding(int localFieldId, View root, Object component) {
        super(component, root, localFieldId);
    }
}

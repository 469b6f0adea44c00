/*
 * Abstract data-binding base holding an actionItem field whose setter a concrete subclass
 * supplies.
 */
package app.ui.binding;

import android.view.View;

import fullscreenblocker.FullScreenBlockerViewModel;

public abstract class ActionBinding extends androidx.databinding.ViewDataBinding {
    public ActionBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        // Reorders its arguments into the order the ViewDataBinding constructor takes.
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setActionItem(FullScreenBlockerViewModel actionItem);
    public FullScreenBlockerViewModel actionItem;

}

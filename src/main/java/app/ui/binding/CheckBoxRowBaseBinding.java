/*
 * Declares a checkbox row inside a LinearLayout, bound to a DebugListItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.factory.debug.DebugListItem;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class CheckBoxRowBaseBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCheckBox checkbox;

    @NonNull
    public final LinearLayout container;

    public DebugListItem mViewModel;

    public CheckBoxRowBaseBinding(Object _bindingComponent, View _root,
        MaterialCheckBox checkbox, LinearLayout container) {
        // Zero listener slots, so no observable field of the item is tracked.
        super(_bindingComponent, _root, 0);
        this.checkbox = checkbox;
        this.container = container;
    }
}

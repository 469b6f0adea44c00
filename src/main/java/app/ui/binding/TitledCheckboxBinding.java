/*
 * Pairs a MaterialCheckBox with a MaterialTextView label and carries three variables: checked,
 * label and enabled, each with an abstract setter. Checked and enabled are boxed Booleans and the
 * label is a String, so each stays null until its setter runs.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public abstract class TitledCheckboxBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final MaterialCheckBox checkBox;

    @NonNull
    public final MaterialTextView labelView;

    public Boolean mChecked;

    public String mLabel;

    public Boolean mEnabled;

    public TitledCheckboxBinding(Object _bindingComponent, View _root,
                                    MaterialCheckBox checkBox,
                                    MaterialTextView labelView) {
        // Reserves zero observed fields, so the three variables are applied only through the
        // subclass setters.
        super(_bindingComponent, _root, 0);
        this.checkBox = checkBox;
        this.labelView = labelView;
    }

    public abstract void setChecked(Boolean checked);

    public abstract void setLabel(String label);

    public abstract void setEnabled(Boolean enabled);

}

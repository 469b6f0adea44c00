package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.settings.list.SettingsViewModel;

/**
 * Settings header row: an included ContentBinding plus a label, bound from a HeaderItem.
 */
public abstract class HeaderItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final ContentBinding header;

    @NonNull
    public final TextView label;

    public SettingsViewModel.HeaderItem mViewModel;

    public HeaderItemBaseBinding(Object _bindingComponent, View _root,
        ContentBinding header, TextView label) {
        // One local-field slot is reserved for an observed object.
        super(_bindingComponent, _root, 1);
        this.header = header;
        this.label = label;
    }
}

/*
 * Abstract binding for a layout with one title TextView and a SettingsHeaderItem model. It
 * declares no setter and reserves no observable local fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.settings2.SettingsHeaderItem;

public abstract class ItemTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    public SettingsHeaderItem viewModel;

    public ItemTitleBinding(final Object bindingComponent, final View view, final TextView titleView) {
        super(bindingComponent, view, 0);
        this.titleView = titleView;
    }
}

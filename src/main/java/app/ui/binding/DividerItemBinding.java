/*
 * Keeps the divider row's one view for a subclass that implements setViewModel. No observed slots
 * are passed, so a change inside the DividerItem shows only after the item is set again.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.settings2.DividerItem;

/**
 * Base of the settings divider row: one content view whose colour follows the DividerItem.
 */
public abstract class DividerItemBinding extends ViewDataBinding {
    @NonNull
    public final View contentView;
    public DividerItem viewModel;

    public DividerItemBinding(Object bindingComponent, View root, View contentView) {
        super(bindingComponent, root, 0);
        this.contentView = contentView;
    }

    public abstract void setViewModel(DividerItem viewModel);
}

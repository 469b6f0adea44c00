/*
 * Abstract binding base holding one plain View and a DividerItem slot that subclasses set through
 * setViewModel, with a local field count of 0.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import app.settings2.DividerItem;

public abstract class SingleViewBinding2
        extends ViewDataBinding {
    @NonNull
    public final View contentView;
    public DividerItem viewModel;

    public SingleViewBinding2(Object obj, View view, View contentView) {
        super(obj, view, 0);
        this.contentView = contentView;
    }

    public abstract void setViewModel(DividerItem viewModel);
}

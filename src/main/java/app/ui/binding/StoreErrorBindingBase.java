package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.billing.storeerror.StoreErrorPresenter;

/**
 * All content is shown through a single nested LottieTextBinding.
 */
public abstract class StoreErrorBindingBase extends ViewDataBinding {
    @NonNull
    public final LottieTextBinding contentView;
    public StoreErrorPresenter item;

    public StoreErrorBindingBase(Object bindingComponent, View root, LottieTextBinding contentView) {
        super(bindingComponent, root, 1);
        this.contentView = contentView;
    }

    public abstract void setItem(StoreErrorPresenter vm);
}

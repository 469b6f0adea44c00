/*
 * Data binding base for a store error screen holding an included loading button binding and a
 * StoreErrorPresenter set through an abstract setter.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.billing.storeerror.StoreErrorPresenter;

public abstract class StoreErrorBindingBase extends ViewDataBinding {
    @NonNull
    public final LoadingButtonBinding loadingButton;
    public StoreErrorPresenter presenter;

    public StoreErrorBindingBase(Object bindingComponent, View root, LoadingButtonBinding loadingButton) {
        // One observed local field is tracked by the superclass.
        super(bindingComponent, root, 1);
        this.loadingButton = loadingButton;
    }

    public abstract void setPresenter(StoreErrorPresenter vm);
}

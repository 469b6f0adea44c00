/*
 * Abstract data binding pairing an included edit-field binding with an included loading-button
 * binding, with a PromotionCodeViewModel that subclasses store through setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.promotion.PromotionCodeViewModel;

public abstract class HeaderBinding extends ViewDataBinding {
    @NonNull
    public final ItemEditFieldBinding headerView;
    @NonNull
    public final LottieTextBinding loadingButton;
    public PromotionCodeViewModel viewModel;

    public abstract void setViewModel(PromotionCodeViewModel promotionCodeViewModel);

    public HeaderBinding(Object bindingComponent, View view, ItemEditFieldBinding headerView, LottieTextBinding loadingButton) {
        // Three observable local field slots are reserved for change tracking.
        super(bindingComponent, view, 3);
        this.headerView = headerView;
        this.loadingButton = loadingButton;
    }
}

/*
 * Declares the abstract binding for a card with two included text-only layouts and four labels,
 * carrying a settings footer model and a shop view model. The super call reserves three observable
 * local fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import billing.purchase.SettingsViewModel;
import shop.ShopViewModel;

public abstract class ReviewCardBinding extends ViewDataBinding  {

    @NonNull
    public final TextOnlyBinding firstText;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextOnlyBinding secondText;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView thirdLabel;
    @NonNull
    public final TextView fourthLabel;
    public SettingsViewModel.Footer viewModel;
    public ShopViewModel subViewModel;

    public ReviewCardBinding(Object _bindingComponent, View _root, TextOnlyBinding firstText, TextView firstLabel, TextOnlyBinding secondText, TextView secondLabel, TextView thirdLabel, TextView fourthLabel) {
        super(_bindingComponent, _root, 3);
        this.firstText = firstText;
        this.firstLabel = firstLabel;
        this.secondText = secondText;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }

    /**
     * setItem receives the shop view model, which implementations store as subViewModel.
     */
    public abstract void setItem(ShopViewModel subViewModel);

}

/*
 * Exposes a nested LoadingButtonBinding and title and description texts, and holds a
 * PriceCommunicationViewModelContract that is set through an abstract setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class ItemSelectionBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Binding of an included layout, so the button's views are reached through it rather than
     * directly.
     */
    @NonNull
    public final LoadingButtonBinding loadingButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    public pricecommunication.PriceCommunicationViewModelContract mViewModel;

    public ItemSelectionBinding(Object _bindingComponent, View _root,
                                   LoadingButtonBinding loadingButton,
                                   TextView titleText,
                                   TextView descriptionText) {
        // Reserves two observed fields, so subclasses can track two observable values for
        // change-driven rebinds.
        super(_bindingComponent, _root, 2);
        this.loadingButton = loadingButton;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public abstract void setViewModel(pricecommunication.PriceCommunicationViewModelContract viewModel);

}

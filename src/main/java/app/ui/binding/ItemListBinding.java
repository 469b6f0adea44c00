/*
 * Abstract binding base for a list layout with an included loading-button binding and a
 * ConsentModeContract slot set through setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.consent.ConsentModeContract;

public abstract class ItemListBinding
        extends ViewDataBinding {
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final LottieTextBinding loadingButton;
    public ConsentModeContract viewModel;

    public ItemListBinding(View view, RecyclerView listView, LottieTextBinding loadingButton, Object obj) {
        // Two local fields: FragmentConsentModeSettingsBinding uses slot 0 for the button binding
        // and slot 1 for the enabled StateFlow.
        super(obj, view, 2);
        this.listView = listView;
        this.loadingButton = loadingButton;
    }

    public abstract void setViewModel(ConsentModeContract viewModel);
}

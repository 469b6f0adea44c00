/*
 * Keeps the welcome screen's views for a concrete subclass that implements setViewModel and the
 * rebind logic. The continue button is an included LottieTextBinding, so its views sit one level
 * down. The details container, texts and header are plain views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import branolor.BranoLorView;

/**
 * Pro welcome screen (fragment_pro_welcome): texts, the feature list, and the continue button in
 * its details container, bound from BranoLorView.
 */
public abstract class BranoLorFragmentBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout detailsContainer;

    /**
     * A nested binding, so the button's own views are reached through its fields.
     */
    @NonNull
    public final LottieTextBinding continueButton;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final TextView invitationCodeView;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final LinearLayout headerView;

    /**
     * Public and written only by the subclass's setter; getViewModel returns it unchanged and
     * gives null before that.
     */
    public BranoLorView mViewModel;

    public BranoLorFragmentBaseBinding(DataBindingComponent bindingComponent, View root,
        ConstraintLayout detailsContainer, LottieTextBinding continueButton, TextView descriptionView,
        TextView invitationCodeView, TextView hintView, LinearLayout headerView) {
        // Two local-field slots: the user flow and the continue button include.
        super(bindingComponent, root, 2);
        this.detailsContainer = detailsContainer;
        this.continueButton = continueButton;
        this.descriptionView = descriptionView;
        this.invitationCodeView = invitationCodeView;
        this.hintView = hintView;
        this.headerView = headerView;
    }

    public BranoLorView getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(BranoLorView viewModel);
}

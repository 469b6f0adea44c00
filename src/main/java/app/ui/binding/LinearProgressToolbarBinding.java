/*
 * Holds the progress indicator, toolbar and OnboardingItemContainerView for its subclass, with one
 * observable slot; FragmentOnboardingItemsContainerBinding uses that slot for the view model's
 * progress flow.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.onboarding.OnboardingItemContainerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class LinearProgressToolbarBinding extends ViewDataBinding {

    /**
     * Written by setViewModel in the subclass and read at each pass.
     */
    public OnboardingItemContainerView mViewModel;

    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final MaterialToolbar toolbar;

    public LinearProgressToolbarBinding(Object _bindingComponent, View _root, LinearProgressIndicator progressBar, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, 1);
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(OnboardingItemContainerView viewModel);
}

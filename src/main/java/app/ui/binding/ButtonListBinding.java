/*
 * Abstract data-binding base for a layout with a root constraint layout, an included loading
 * button and a recycler view. Subclasses bind the loadingState variable.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import feature.onboarding.items.OnboardingItemView;

public abstract class ButtonListBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final LottieTextBinding loadingButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public ButtonListBinding(Object _bindingComponent, View _root,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout, LottieTextBinding loadingButton,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    // Two local fields. FragmentOnboardingItemBinding uses id 0 for the included loading button
    // and id 1 for the loading StateFlow.
    super(_bindingComponent, _root, 2);
    this.rootLayout = rootLayout;
    this.loadingButton = loadingButton;
    this.recyclerView = recyclerView;
  }

  public abstract void setLoadingState(OnboardingItemView loadingState);

  public OnboardingItemView loadingState;
}

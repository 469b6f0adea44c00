/*
 * Binds an onboarding item screen whose included loading button shows a spinner driven by a
 * StateFlow<Boolean> from the bound OnboardingItemView. A click on the button reaches
 * onContinueButtonClicked through execute. Setters and change callbacks only OR bits into
 * mDirtyFlags and request a rebind, and executeBindings consumes them under the lock. The bits are
 * 0x1 for the button include, 0x2 for the loading flow, 0x4 for the loadingState variable and 0x8
 * for a full invalidation.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import app.callbacks.ActionFunction;
import kotlin.jvm.functions.Function0;
import app.model.ButtonStyle;
import feature.onboarding.items.OnboardingItemView;

public final class FragmentOnboardingItemBinding extends ButtonListBinding implements ActionFunction.Action  {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Four slots. Slot 1 includes loading_button into slot 2, and the recycler view is found by
    // its id and placed in slot 3.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(1, new String[] {"loading_button"}, new int[] {2}, new int[] {com.application.xeropan.R.layout.loading_button});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.application.xeropan.R.id.recycler_view, 3);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Created once in the constructor with this binding as the action, so the same listener object
   * is reused on every bind.
   */
  private final Function0 mCallback67;

  private long mDirtyFlags = -1L;
  public FragmentOnboardingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentOnboardingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // rootLayout is slot 1, not the root view; the root view is slot 0 and is kept in mboundView0.
    super(bindingComponent, root, ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1])
    , ((LottieTextBinding) bindings[2])
    , ((androidx.recyclerview.widget.RecyclerView) bindings[3])
    );
    this.rootLayout.setTag(null);
    setContainedBinding(this.loadingButton);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(com.application.xeropan.R.id.dataBinding, this);
      this.mCallback67 = new ActionFunction(this, 1);
    // Replaces the initial -1 flags with 0x8, so the first bind also configures the button.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OnboardingItemView loadingState = this.loadingState;
    java.lang.Boolean loadingStateGetLoadingValue = null;
    // The mask 0xe covers the flow (0x2), the variable (0x4) and full invalidation (0x8). For
    // example, a flow emission sets 0x2, and 0x2 & 0xe is nonzero, so setLoading runs again with
    // the new value.
    long loadingDirtyFlags = 0xeL & dirtyFlags;

    if (loadingDirtyFlags != 0) {
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> loadingStateLoading;
        if (loadingState != null) {
            loadingStateLoading = loadingState.isLoading();
        } else {
            loadingStateLoading = null;
        }
        // Registers local field 1 on the current loading flow, or clears the registration when
        // there is no state.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, loadingStateLoading);
        if (loadingStateLoading != null) {
            loadingStateGetLoadingValue = loadingStateLoading.getValue();
        }
    }
    // The included button's label, callback and style are set only on a full rebind.
    if ((dirtyFlags & 0x8L) != 0) {
          this.loadingButton.setEnabled(java.lang.Boolean.TRUE);
          this.loadingButton.setText(getRoot().getResources().getString(com.application.xeropan.R.string.target_language_selector_next_button_label));
          this.loadingButton.setClickListener(this.mCallback67);
          this.loadingButton.setActionHandler(ButtonStyle.PRIMARY);
    }
    if (loadingDirtyFlags != 0) {
        // Receives null when there is no state or no flow.
        this.loadingButton.setLoading(loadingStateGetLoadingValue);
    }
    // The include always runs its own dirty check.
    executeBindingsOn(this.loadingButton);
  }

  @Override
  public final void execute() {
    // Reads the variable at click time, so a click is ignored while no loading state is set.
    OnboardingItemView loadingState = this.loadingState;
    boolean loadingStateJavaLangObjectNull = false;

    loadingStateJavaLangObjectNull = (loadingState) != (null);
    if (loadingStateJavaLangObjectNull) {
        loadingState.onContinueButtonClicked();
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (this.loadingButton.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Plain assignment, because a full invalidation covers every other bit.
      mDirtyFlags = 8L;
    }
    this.loadingButton.invalidateAll();
    requestRebind();
  }

  @Override
  public final void setLoadingState(OnboardingItemView loadingState) {
    this.loadingState = loadingState;
    synchronized(this) {
      // Bit 0x4 falls within the 0xe mask, so the loading value is re-read on the next bind.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(50);
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Always false, so variables can only be supplied through setLoadingState.
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // Id 0 is the included button and id 1 is the loading flow. Only a BR._all change marks this
    // binding dirty.
    switch (localFieldId) {
      case 0 : {
        LottieTextBinding changedLoadingButton = (LottieTextBinding) variable;
        return loadingButtonOnLoadingButtonL0(fieldId);
      }
      case 1 : {
        kotlinx.coroutines.flow.StateFlow changedLoadingFlow = (kotlinx.coroutines.flow.StateFlow) variable;
        switch (fieldId) {
          case com.application.xeropan.BR._all: {
            synchronized(this) {
              mDirtyFlags |= 0x2L;
            }
            return true;
          }
        }
        return false;
      }
    }
    return false;
  }
  /**
   * Sets bit 0x1 when the included button reports a change to all properties. The include then
   * rebinds itself through executeBindingsOn.
   */
  public final boolean loadingButtonOnLoadingButtonL0(int fieldId) {
    switch (fieldId) {
      case com.application.xeropan.BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner to the include so its observations follow the same lifecycle.
    this.loadingButton.setLifecycleOwner(lifecycleOwner);
  }
}

/*
 * Binds a settings list item that contains only a recycler view of authentication buttons. It has
 * no variables or observables, so binding just clears the one dirty bit set on invalidation.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

public final class ItemSettingsAuthenticationBinding extends RecyclerViewBinding  {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The recycler view is found by its id and placed in slot 1; the root takes slot 0.
    sViewsWithIds.put(com.application.xeropan.R.id.auth_buttons, 1);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;
  public ItemSettingsAuthenticationBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps two slots, the root and the recycler view, and passes no include table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemSettingsAuthenticationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, ((androidx.recyclerview.widget.RecyclerView) bindings[1]));
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Lets DataBindingUtil.getBinding find this binding from the root view.
    root.setTag(com.application.xeropan.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // There is nothing to bind, so a pass only clears the flags, and hasPendingBindings then
        // returns false.
        mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Sets the single flag so that a bind is pending until executeBindings runs.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // No observables are registered, so every change is reported as not handled.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Reports every variable as accepted, although nothing is stored.
    return true;
  }
}

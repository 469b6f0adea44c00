/*
 * Binds a settings screen whose coordinator-layout root holds an app bar, a toolbar and a recycler
 * view. There are no variables or observables, so a bind only clears the single dirty bit that
 * invalidateAll sets.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

public final class FragmentSettingsBinding extends ToolbarListBinding  {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // With no includes, views are found by id: app bar in slot 1, toolbar in slot 2, recycler view
    // in slot 3, and the root in slot 0.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.application.xeropan.R.id.appbar, 1);
    sViewsWithIds.put(com.application.xeropan.R.id.toolbar, 2);
    sViewsWithIds.put(com.application.xeropan.R.id.recycler_view, 3);
  }

  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  private long mDirtyFlags = -1L;
  public FragmentSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the recycler view (slot 3) before the toolbar (slot 2).
    super(bindingComponent, root, ((com.google.android.material.appbar.AppBarLayout) bindings[1])
    , ((androidx.recyclerview.widget.RecyclerView) bindings[3])
    , ((com.google.android.material.appbar.MaterialToolbar) bindings[2])
    );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Lets DataBindingUtil.getBinding recover this binding from the root view.
    root.setTag(com.application.xeropan.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Nothing is bound; clearing the bit lets hasPendingBindings report false afterwards.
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
      // A single bit keeps hasPendingBindings true until the first executeBindings.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // The superclass declares zero local fields, so no observable change reaches this method.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returns true for every id without storing anything.
    return true;
  }
}

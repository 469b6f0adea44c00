/*
 * Binds a loading row with no data: a ConstraintLayout root in slot 0 and a progress indicator in
 * slot 1, found by id, with no variables, observables or expressions. Its dirty mask only tracks
 * whether a rebind is still pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.xeropan.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ItemLessonLoadingBinding extends BaseLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout layout;

  private long mDirtyFlags;

  public ItemLessonLoadingBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    super(0, root, bindingComponent);
    // invalidateAll below replaces this with 1, so hasPendingBindings returns true until the first
    // executeBindings.
    this.mDirtyFlags = -1L;
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    final CircularProgressIndicator progressIndicator = (CircularProgressIndicator) bindings[1];
    this.layout = (ConstraintLayout) bindings[0];
    this.layout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final boolean onFieldChange(final int variableId, final Object variable, final int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    // Reports every variable id as accepted and stores nothing.
    return true;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0L) return false;
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    this.requestRebind();
  }

  @Override
  public final void executeBindings() {
    // There is nothing to bind, so a pass only clears the mask under the lock.
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progress_indicator, 1);
  }
}

/*
 * Binding for a loading row in the expression list. It maps the root and a circular progress
 * indicator from the inflated layout, tags the root with itself and marks itself dirty. It binds
 * no data, so a rebind only clears the dirty flag. It passes zero, the root and the component to
 * BaseDataBinding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.application.xeropan.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.expressionlist2.ExpressionListItem;

public final class ItemExpressionLoadingBinding extends BaseDataBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // Maps the progress indicator's id to slot 1 of the two-slot bindings array; slot 0 is the
    // root.
    viewsWithIds.put(R.id.progress_indicator, 1);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

  /**
   * Starts as -1, so the binding counts as pending until executeBindings runs for the first time.
   */
  private long dirtyFlags = -1L;

  public ItemExpressionLoadingBinding(androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }

  private ItemExpressionLoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(0, root, bindingComponent);
    // The progress indicator is only type-checked, the base binding does not keep it
    CircularProgressIndicator progressIndicator = (CircularProgressIndicator) bindings[1];

    boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    boundView0.setTag(null);
    View view = root;
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Uses bit value 2 as the whole-layout flag; any non-zero value keeps hasPendingBindings
      // true.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // The cast throws ClassCastException for any non-null value that is not a LoadingItem. Null
    // passes the cast, and the value is not kept.
    ExpressionListItem.LoadingItem item = (ExpressionListItem.LoadingItem) variable;
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}

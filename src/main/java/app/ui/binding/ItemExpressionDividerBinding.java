/*
 * Binds an expression list divider row whose background follows the loading state of the bound
 * ExpressionListItem.DividerItem. The view in slot 1 becomes the parent's root field, and slot 0
 * is the outer ConstraintLayout; no ids or includes are mapped. Bit 1 marks a new item and bit 2 a
 * full refresh, and executeBindings repaints the background when either bit is set.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.expressionlist2.ExpressionListItem;

import com.application.xeropan.R;
import com.application.xeropan.BR;

public final class ItemExpressionDividerBinding extends BaseCallbackBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout layout;

  private long mDirtyFlags;

  public ItemExpressionDividerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemExpressionDividerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (View) bindings[1]);
    this.mDirtyFlags = -1L;
    (this.root).setTag(null);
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
    // Every variable id stores the value as the divider item, so a value of another type fails the
    // cast.
    this.callbacks = (ExpressionListItem.DividerItem) variable;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    this.notifyPropertyChanged(BR.model);
    this.requestRebind();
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
      // Replaces the mask with bit 2, which passes the mask 3 check in executeBindings.
      mDirtyFlags = 2L;
    }
    this.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    final ExpressionListItem.DividerItem callbacks = this.callbacks;
    boolean isLoading = false;
    int layoutColor = 0;
    long dirtyFlags_1 = dirtyFlags & 3L;
    if (dirtyFlags_1 != 0L) {
      // With no item, isLoading stays false and the row gets grey_100. For example, after
      // construction the mask is 2 and callbacks is null, so the row is grey; setting an item
      // whose isLoading returns true gives mask 1 and a transparent background.
      if (callbacks != null) {
        isLoading = callbacks.isLoading();
      }
      if (dirtyFlags_1 != 0L) {
        if (isLoading) {
          dirtyFlags |= 8L;
        } else {
          dirtyFlags |= 4L;
        }
      }
      layoutColor = getColorFromResource(this.root, isLoading ? R.color.transparent : R.color.grey_100);
    }
    if ((dirtyFlags & 3L) != 0L) {
      // A new ColorDrawable is built on each qualifying pass and replaces the previous background.
      this.root.setBackground(new ColorDrawable(layoutColor));
    }
  }

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
}

/*
 * Binds a debug list row: a DebugListItem set through setVariable drives the checkbox's checked
 * state and its text, which is the name of the item's type. With no includes and no observed
 * fields, only setVariable and invalidateAll mark work, and executeBindings applies it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.factory.debug.DebugListItem;
import app.model.TypedItem;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.application.xeropan.BR;

public final class ItemDebugLessonBinding extends CheckBoxRowBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Bits: 0x1 model, 0x2 full rebind. It starts all-set until the constructor's invalidateAll
   * writes 0x2.
   */
  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemDebugLessonBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Two bound views and no includes or id lookups: the root container is binding 0 and the
    // checkbox is binding 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  // The view bindings are looked up once and shared by all fields.
  private ItemDebugLessonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (MaterialCheckBox) bindings[1]
        , (LinearLayout) bindings[0]
        );
    this.checkbox.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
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
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any id is taken as the model. A value that is not a DebugListItem throws ClassCastException,
    // and null leaves the box unchecked with null text.
    mViewModel = (DebugListItem) variable;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    requestRebind();
    return true;
  }


  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change asks for a rebind.
    return false;
  }


  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TypedItem viewModelType = null;
    String viewModelTypeTypeName = null;
    DebugListItem viewModel = mViewModel;
    boolean viewModelChecked = false;

    // Both bits select the same work. A null model or type gives false and null text.
    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
            viewModelType = viewModel.getType();
            viewModelChecked = viewModel.isChecked();
        }

        if (viewModelType != null) {
            viewModelTypeTypeName = viewModelType.getTypeName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Compared first, so the checkbox is written only when its state differs from the model's.
        if (this.checkbox.isChecked() != viewModelChecked) {
            this.checkbox.setChecked(viewModelChecked);
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkbox, viewModelTypeTypeName);
    }
  }
}

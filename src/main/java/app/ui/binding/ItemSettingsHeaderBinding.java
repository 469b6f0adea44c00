/*
 * Binds one SettingsHeaderItem to the title view inherited from ItemTitleBinding. setViewModel
 * stores the item, sets bit 0x1 and requests a rebind. executeBindings later takes the flags and
 * clears them under the lock, then writes the item's string resource into the title. invalidateAll
 * replaces the flags with 0x2, so the first pass after construction writes the title as soon as an
 * item is present.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.settings2.SettingsHeaderItem;

/**
 * Binding of item_settings_header: the header's title (index 1) shows the string of its
 * SettingsHeaderItem. One variable, the view model.
 */
public final class ItemSettingsHeaderBinding extends ItemTitleBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.view.ViewGroup mboundView0;

  // 0x1 viewModel, 0x2 full rebind
  private long mDirtyFlags = -1L;

  public ItemSettingsHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills two slots with no includes and no id table: slot 0 is the root group and
    // slot 1 is the title view handed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemSettingsHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1]);
    this.mboundView0 = (android.view.ViewGroup) bindings[0];
    this.mboundView0.setTag(null);
    this.titleView.setTag(null);
    root.setTag(com.application.xeropan.R.id.dataBinding, this);
    // Replaces the starting value of -1 with the full-rebind bit alone.
    invalidateAll();
  }

  public void setViewModel(SettingsHeaderItem viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // The variable id is never checked. Null or any SettingsHeaderItem is stored and accepted, and
    // any other value is refused with false.
    if (variable == null || variable instanceof SettingsHeaderItem) {
      setViewModel((SettingsHeaderItem) variable);
      return true;
    }
    return false;
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    SettingsHeaderItem item = this.viewModel;
    // 0x3 is the item bit or the full rebind. With a null item nothing is written, so the title
    // keeps the text it showed last.
    if ((dirtyFlags & 0x3L) != 0 && item != null) {
      this.titleView.setText(item.getStringResId());
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }
}

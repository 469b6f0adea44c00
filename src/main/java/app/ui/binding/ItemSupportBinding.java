/*
 * Binds a support row: a LinearLayout root, the parent's text view and an icon found by id, of
 * which only the text is bound. A string reaches setText directly or through setVariable, sets bit
 * 1 and schedules a rebind. invalidateAll sets bit 2, and executeBindings pushes the stored text
 * through TextBindingAdapter when either bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appsflyer.R;

import adapters.TextBindingAdapter;
import com.application.xeropan.BR;

public final class ItemSupportBinding extends TextOnlyBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout layout;

  private long mDirtyFlags;

  public ItemSupportBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemSupportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1]);
    this.mDirtyFlags = -1L;
    // The icon is only looked up; no expression binds it.
    final ImageView icon = (ImageView) bindings[2];
    this.layout = (LinearLayout) bindings[0];
    this.layout.setTag(null);
    (this.textView).setTag(null);
    root.setTag(com.application.xeropan.R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final boolean onFieldChange(final int variableId, final Object variable, final int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    // Every variable id is treated as the text, so the value must be a String or null.
    this.setText((String) variable);
    return true;
  }

  @Override
  public final void setText(final String text) {
    this.text = text;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    this.notifyPropertyChanged(BR.model);
    this.requestRebind();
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
      // Assigns instead of ORing, so a full refresh still passes the mask 3 check in
      // executeBindings.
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
    // For example, after construction the mask is 2 and whatever text is stored is applied; a
    // later setText gives mask 1 and applies the new string.
    final String text = this.text;
    if ((dirtyFlags & 3L) != 0L) {
      TextBindingAdapter.setText(this.textView, text);
    }
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 2);
  }
}

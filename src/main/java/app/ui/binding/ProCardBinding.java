/*
 * Fills the pro card from one User held in the superclass's user field. setUser and setVariable
 * store the user, set bit 0x1 and request a rebind, while invalidateAll sets 0x2 instead.
 * executeBindings swaps the flags for zero under the lock. When either bit is set, it rewrites all
 * five views in one block from the same user, so no view can show a different user from the
 * others.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belriria.student.model.user.User;

/**
 * Binding of pro_card: container (1) holds name (2), email (3), a divider (4) and the status (5).
 * One variable, the user; the email line is gone when the user has none, the status is the user's
 * pro status text.
 */
public final class ProCardBinding extends UserInfoBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.view.ViewGroup mboundView0;

  // 0x1 user, 0x2 full rebind
  private long mDirtyFlags = -1L;

  public ProCardBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 is the root group, and 1 to 5 are the container, name, email, divider and
    // status views passed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ProCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (LinearLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (View) bindings[4], (TextView) bindings[5]);
    this.mboundView0 = (android.view.ViewGroup) bindings[0];
    this.mboundView0.setTag(null);
    this.container.setTag(null);
    this.nameView.setTag(null);
    this.emailView.setTag(null);
    this.divider.setTag(null);
    this.statusView.setTag(null);
    root.setTag(com.application.xeropan.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setUser(User user) {
    this.user = user;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // The variable id is not checked. Null or any User is stored and accepted, and anything else
    // is refused with false.
    if (variable == null || variable instanceof User) {
      setUser((User) variable);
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
    User current = this.user;
    if ((dirtyFlags & 0x3L) != 0) {
      // The email is read once and drives three things: its own text, its visibility and the
      // divider's visibility, so they stay in step.
      String email = current != null ? current.getEmail() : null;
      this.nameView.setText(current != null ? current.getFullName() : null);
      this.emailView.setText(email);
      // Example: a user with a name but no email shows the name and status, while the email line
      // and divider are GONE. A null user hides both as well and sets null texts.
      this.emailView.setVisibility(email != null ? View.VISIBLE : View.GONE);
      this.divider.setVisibility(email != null ? View.VISIBLE : View.GONE);
      // For a non-null user, the status text is reached through the subscription state and then
      // the payment object.
      this.statusView.setText(current != null ? current.getSubscriptionState().getPayment().getProStatusText() : null);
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

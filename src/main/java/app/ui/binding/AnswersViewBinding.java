/*
 * Concrete binding for the answers layout. The constructor pulls the root and the answer container
 * out of the inflated views, registers itself on the root and marks itself dirty. The layout has
 * no variables or observed fields, so a rebind only clears the dirty flag: pending state goes from
 * -1 to 1 and then to 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.application.xeropan.R;
import com.google.android.flexbox.FlexboxLayout;

public final class AnswersViewBinding extends AnswerContainerBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // Maps the answer container's id to slot 1 of the two-slot bindings array; slot 0 holds the
    // root.
    viewsWithIds.put(R.id.answerContainer, 1);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

  /**
   * Starts with all bits set, so hasPendingBindings is already true before the constructor calls
   * invalidateAll.
   */
  private long dirtyFlags = -1L;

  public AnswersViewBinding(androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }

  private AnswersViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (com.google.android.flexbox.FlexboxLayout) bindings[1]);

    boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's mapping tag once the view has been captured.
    boundView0.setTag(null);
    View view = root;
    // Lets DataBindingUtil.getBinding find this binding from the root view.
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
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}

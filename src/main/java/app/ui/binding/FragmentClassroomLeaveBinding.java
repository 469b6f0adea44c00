/*
 * Binds the leave-classroom dialog: a title and two loading-button includes that this binding
 * owns. A full rebind gives the buttons their styles, enabled state and texts, and a candidate
 * change rebuilds both click listeners. Every pass then runs the included bindings. Lifecycle
 * owner, invalidation and pending checks are passed on to both panels so they stay in step with
 * this binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import app.classroom.leave.ClassroomMenuLeaveView;
import app.model.ButtonStyle;
import classroom.parent.ClassroomViewModel;
import kotlin.Unit;

/**
 * Binding of fragment_classroom_leave: a title (1) and two included loading buttons, the left one
 * (2) dismisses, the right one (3) confirms leaving through the candidate view.
 */
public final class FragmentClassroomLeaveBinding extends TwoPanelBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds = null;
  static {
    // Four slots match mapBindings below. The two includes sit inside root slot 0 at indices 2 and
    // 3, and both use the loading_button layout.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"loading_button", "loading_button"}, new int[] {2, 3},
        new int[] {com.application.xeropan.R.layout.loading_button, com.application.xeropan.R.layout.loading_button});
  }

  @NonNull
  private final android.view.ViewGroup mboundView0;

  // 0x1 team, 0x2 candidate, 0x4 full rebind
  private long mDirtyFlags = -1L;

  public FragmentClassroomLeaveBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentClassroomLeaveBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (LottieTextBinding) bindings[2], (TextView) bindings[1], (LottieTextBinding) bindings[3]);
    this.mboundView0 = (android.view.ViewGroup) bindings[0];
    this.mboundView0.setTag(null);
    this.titleView.setTag(null);
    // Makes the panels contained, so a rebind either panel requests goes through this binding.
    setContainedBinding(this.leftPanel);
    setContainedBinding(this.rightPanel);
    root.setTag(com.application.xeropan.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setTeam(ClassroomViewModel team) {
    this.team = team;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setCandidate(ClassroomMenuLeaveView candidate) {
    this.candidate = candidate;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // The candidate is tested first. A null matches neither check, so it returns false and leaves
    // both variables as they were.
    if (variable instanceof ClassroomMenuLeaveView) {
      setCandidate((ClassroomMenuLeaveView) variable);
      return true;
    }
    if (variable instanceof ClassroomViewModel) {
      setTeam((ClassroomViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The panels get the same owner, so any lifecycle-aware data they observe follows this screen.
    super.setLifecycleOwner(lifecycleOwner);
    this.leftPanel.setLifecycleOwner(lifecycleOwner);
    this.rightPanel.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    final ClassroomMenuLeaveView view = this.candidate;
    // Only a full rebind sets style, enabled state and texts, since none of them depends on a
    // variable. For example, setCandidate alone leaves 0x2, which skips this block.
    if ((dirtyFlags & 0x4L) != 0) {
      // the buttons' style (LoadingButtonBinding needs one) and texts: stay, leave
      this.leftPanel.setActionHandler(ButtonStyle.SECONDARY);
      this.leftPanel.setEnabled(Boolean.TRUE);
      this.leftPanel.setText(getRoot().getResources().getString(android.R.string.cancel));
      this.rightPanel.setActionHandler(ButtonStyle.DESTRUCTIVE);
      this.rightPanel.setEnabled(Boolean.TRUE);
      this.rightPanel.setText(getRoot().getResources().getString(com.application.xeropan.R.string.classroom_menu_leave_class));
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Both listeners capture the current candidate, so they are rebuilt whenever it changes. A
      // null candidate leaves both buttons without a listener.
      this.leftPanel.setClickListener(view == null ? null : () -> {
        view.requestDismiss();
        return Unit.INSTANCE;
      });
      this.rightPanel.setClickListener(view == null ? null : () -> {
        view.onYesButtonClicked();
        return Unit.INSTANCE;
      });
    }
    // The panels bind after their inputs are set in this pass, so they show the new values at
    // once.
    executeBindingsOn(this.leftPanel);
    executeBindingsOn(this.rightPanel);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // This binding's own flags are read under the lock; after that, pending work in either panel
    // also counts.
    return this.leftPanel.hasPendingBindings() || this.rightPanel.hasPendingBindings();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    // The panels are invalidated too, so their state is rebuilt in the same pass as this
    // binding's.
    this.leftPanel.invalidateAll();
    this.rightPanel.invalidateAll();
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // No observed fields exist here; the panels report their own changes.
    return false;
  }
}

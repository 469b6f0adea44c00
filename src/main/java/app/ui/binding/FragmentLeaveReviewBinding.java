/*
 * Binds a LeaveReviewViewModel to the review form: the send button's click and enabled state, and
 * a text watcher that copies each edit into the model's description. Dirty bit 0x1 means a new
 * input model, 0x2 a full rebind, and 0x4 an emission of the registered isSendEnabled flow.
 * executeBindings rebuilds the listeners on 0x1 or 0x2, refreshes the enabled state on any of the
 * three, and sets the style and label only on 0x2. The included send button binding is flushed,
 * invalidated and checked for pending work along with this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.factory.reporting.LeaveReviewViewModel;

import com.application.xeropan.R;
import com.google.android.material.textfield.TextInputEditText;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Binding for fragment_leave_review: the text field with its clear and mic buttons, and the send
 * button (an included loading_button) that sends the review through the input model, enabled by its
 * isSendEnabled.
 */
public class FragmentLeaveReviewBinding extends InputFieldBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, 1 to 3 the views found by id, 4 the included send button.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"loading_button"}, new int[] {4},
        new int[] {R.layout.loading_button});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clear_button, 1);
    sViewsWithIds.put(R.id.input_edit_text, 2);
    sViewsWithIds.put(R.id.mic_button, 3);
  }

  private long mDirtyFlags = -1;

  public FragmentLeaveReviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentLeaveReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[0], (ImageButton) bindings[1],
        (TextInputEditText) bindings[2], (ImageButton) bindings[3], (LottieTextBinding) bindings[4]);
    this.rootLayout.setTag(null);
    // Linking the included button binding routes its rebind requests through this binding.
    setContainedBinding(this.submitButton);
    // This stores the binding on the root view so it can be found from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setInputModel(@Nullable LeaveReviewViewModel inputModel) {
    this.inputModel = inputModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is isSendEnabled (bit 0x4).
    if (localFieldId != 0 || fieldId != 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    return true;
  }

  /** The send button calls the input model's onSendButtonClicked; the field's text is its description. */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    final LeaveReviewViewModel model = inputModel;
    // The fragment sets the inputModel field itself, so the first full pass (0x2) binds it too.
    if ((dirtyFlags & 0x3L) != 0 && model != null) {
      submitButton.setClickListener(() -> {
        model.onSendButtonClicked();
        return kotlin.Unit.INSTANCE;
      });
      // The after-text-changed callback writes the full text into description on every edit. The
      // other callbacks are null.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(inputEditText, null, null,
          text -> model.getDescription().setValue(text.toString()), null);
    }
    // Example: isSendEnabled emits and onFieldChange sets 0x4, so only this block runs. The click
    // listener and text watcher from the earlier pass stay in place.
    if ((dirtyFlags & 0x7L) != 0) {
      StateFlow<Boolean> sendEnabled = model != null ? model.isSendEnabled() : null;
      ViewDataBindingKtx.updateStateFlowRegistration(this, 0, sendEnabled);
      // A null model or flow leaves the button disabled.
      submitButton.setEnabled(sendEnabled != null && sendEnabled.getValue());
    }
    if ((dirtyFlags & 0x2L) != 0) {
      submitButton.setActionHandler(app.model.ButtonStyle.PRIMARY);
      submitButton.setText(getRoot().getContext().getString(R.string.leave_review_send));
    }
    // This runs whatever the flags are, so the button's own pending changes apply in the same
    // pass.
    executeBindingsOn(submitButton);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return submitButton.hasPendingBindings();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    submitButton.invalidateAll();
    requestRebind();
  }
}

/*
 * Binds one chatbot text message row. A BotTextMessage given through setVariable decides whether
 * the audio button is shown and whether the included shimmer image is visible or invisible. Model
 * changes and invalidateAll OR bits into mDirtyFlags; executeBindings clears them, applies both
 * visibilities and then runs the included image binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.bindings.ViewExtensionsKt;
import chatbot.ui.BotTextMessage;

import com.application.xeropan.R;
import com.application.xeropan.BR;

public final class ItemChatbotMessageBinding extends ButtonRowBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView1;

  /**
   * Bits: 0x1 from onFieldChange, 0x2 model, 0x4 full rebind. It starts all-set until the
   * constructor's invalidateAll writes 0x4.
   */
  private long mDirtyFlags = -1;

  static {
    // Slot 1 includes the shimmer image layout as binding 3, and the label is found by id as
    // binding 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, 
        new String[] {"image_with_shimmer"},
        new int[] {3},
        new int[] {R.layout.image_with_shimmer});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.label, 4);
  }

  public ItemChatbotMessageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  // The view bindings are looked up once and shared by all fields.
  private ItemChatbotMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ImageButton) bindings[2]
        , (ImageWithShimmerBinding) bindings[3]
        , (TextView) bindings[4]
        , (ConstraintLayout) bindings[0]
        );
    this.button.setTag(null);
    // Contained, so the content include's rebind requests go through this binding.
    setContainedBinding(this.content);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    content.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (content.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any variable id is taken as the model. A value that is not a BotTextMessage throws
    // ClassCastException, and null clears the model.
    mViewModel = (BotTextMessage) variable;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.model);
    requestRebind();
    return true;
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    content.setLifecycleOwner(lifecycleOwner);
  }

  // A field id of 0 means that any property of the included binding changed.
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Bit 0x1 lies outside the 0x6 mask, so it only marks pending work.
        if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and cleared together under the lock, so changes made during the pass are kept for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelShowAudioIcon = false;
    boolean viewModelShowAvatar = false;
    BotTextMessage viewModel = mViewModel;

    // 0x6 covers a new model and a full rebind. With a null model, both flags stay false.
    if ((dirtyFlags & 0x6L) != 0) {
        if (viewModel != null) {
            viewModelShowAudioIcon = viewModel.getShowAudioIcon();
            viewModelShowAvatar = viewModel.getShowAvatar();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        ViewExtensionsKt.setVisible(this.button, viewModelShowAudioIcon);
        // Uses the include's root view, because content is a binding and not a view.
        ViewExtensionsKt.setVisibleOrInvisible(this.content.getRoot(), viewModelShowAvatar);
    }
    executeBindingsOn(content);
  }
}

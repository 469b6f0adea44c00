/*
 * Binds the flash card screen to a FlashCardViewModel given through setViewModel. Its card-state
 * StateFlow feeds the header's summary, its title StateFlow feeds the toolbar include, and the
 * view model itself goes to the header's player. setViewModel, invalidateAll and onFieldChange OR
 * bits into mDirtyFlags under the object lock. executeBindings then takes and clears those bits
 * and rebinds only the parts whose masks they hit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import com.application.xeropan.R;

import flashcard.FlashCardModel;
import flashcard.FlashCardViewModel;
import translation.TranslationItem;

public final class FragmentFlashCardBinding extends ScrollHeaderBaseBinding {
  /**
   * Five bound slots: slot 1 includes the notification hud as binding 3, and slot 2 includes the
   * card layout as binding 4.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set until the constructor's invalidateAll writes 0x20. Bits: 0x1 and 0x4
   * from onChangeHeader and onChangeToolbarContainer, 0x2 card-state flow, 0x8 title flow, 0x10
   * view model, 0x20 full rebind.
   */
  private long mDirtyFlags = -1;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, 
        new String[] {"dropdown_notification_hud"},
        new int[] {3},
        new int[] {R.layout.dropdown_notification_hud});
    sIncludes.setIncludes(2, 
        new String[] {"flash_card"},
        new int[] {4},
        new int[] {R.layout.flash_card});
    sViewsWithIds = null;
  }

  public FragmentFlashCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  // The view bindings are looked up once and shared by all fields.
  private FragmentFlashCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (LessonSummaryBinding) bindings[4]
        , (ConstraintLayout) bindings[1]
        , (NestedScrollView) bindings[2]
        , (DropdownNotificationHudBinding) bindings[3]
        );
    // Makes the include contained, so its rebind requests are routed through this binding.
    setContainedBinding(this.header);
    // Clears the tags that mapBindings used to find these views, now that fields hold them.
    this.rootView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.scroll.setTag(null);
    setContainedBinding(this.toolbarContainer);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR: pending bits are replaced by 0x20, which every mask in
        // executeBindings contains.
        mDirtyFlags = 0x20L;
    }
    toolbarContainer.invalidateAll();
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarContainer.hasPendingBindings()) {
        return true;
    }
    if (header.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every variable id is rejected, so the view model can only arrive through setViewModel.
    return false;
  }

  @Override
  public final void setViewModel(@Nullable FlashCardViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        // Bit 0x10 is in all three rebind masks, so a new view model refreshes the summary, the
        // title and the player.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(50);
    requestRebind();
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Forwarded to both includes so their own observations follow the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    toolbarContainer.setLifecycleOwner(lifecycleOwner);
    header.setLifecycleOwner(lifecycleOwner);
  }

  // A field id of 0 means that any property of the observed object changed.
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 1 and 3 are the card-state and title flows registered in executeBindings. Ids 0 and 2
    // set bits 0x1 and 0x4, which no rebind mask tests, so they only make hasPendingBindings true.
    switch (localFieldId) {
      case 0 :
        return onChangeHeader(fieldId);
      case 1 :
        return onChangeViewModelState(fieldId);
      case 2 :
        return onChangeToolbarContainer(fieldId);
      case 3 :
        if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x8L;
          }
          return true;
        }
        return false;
    }
    return false;
  }
  public final boolean onChangeHeader(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelState(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeToolbarContainer(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Bits are read and cleared together under the lock, so a change made during this pass sets
      // fresh bits for another pass and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    kotlinx.coroutines.flow.StateFlow<FlashCardModel> viewModelState = null;
    TranslationItem viewModelTitleGetValue = null;
    kotlinx.coroutines.flow.StateFlow<TranslationItem> viewModelTitle = null;
    FlashCardViewModel viewModel = mViewModel;
    FlashCardModel viewModelStateGetValue = null;

    // 0x3a joins the two flow masks below, so the flows are re-read only if either one may need
    // it.
    if ((dirtyFlags & 0x3aL) != 0) {
            // 0x32 means a full rebind, a new view model or a card-state emission. For example, a
            // title emission sets only 0x8: 0x8 & 0x32 is 0, so this block is skipped, but 0x8
            // passes 0x38, so only the toolbar is rebound.
            if ((dirtyFlags & 0x32L) != 0) {
                    viewModelState = ((viewModel != null) ? viewModel.getFlashCardModel() : null);
                        // Re-registering under local id 1 moves observation to the current flow,
                        // and later emissions come back as onFieldChange(1, ...). With a null view
                        // model the summary gets null.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelState);

                        if (viewModelState != null) {
                            viewModelStateGetValue = viewModelState.getValue();
                        }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    viewModelTitle = ((viewModel != null) ? viewModel.getTranslation() : null);
                        // The title flow sits under local id 3, which onFieldChange maps to bit
                        // 0x8.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelTitle);

                        if (viewModelTitle != null) {
                            viewModelTitleGetValue = viewModelTitle.getValue();
                        }
            }
    }
    if ((dirtyFlags & 0x32L) != 0) {
        this.header.setSummary(viewModelStateGetValue);
    }
    if ((dirtyFlags & 0x38L) != 0) {
        this.toolbarContainer.setViewModel(viewModelTitleGetValue);
    }
    // The card's player plays through the view model (a FlashCardViewModel is an AudioPlayerController).
    if ((dirtyFlags & 0x30L) != 0) {
        this.header.headerBinding.setPlayerState(viewModel);
    }
    executeBindingsOn(toolbarContainer);
    executeBindingsOn(header);
  }
}

/*
 * Binds the lesson loading layout, a FrameLayout root with a progress indicator, with no variables
 * and no observed fields. The constructor maps two slots, clears the root's tag and requests a
 * first pass. executeBindings only clears the dirty flags, so hasPendingBindings turns false after
 * that pass and stays false until invalidateAll sets 0x1 again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.xeropan.R;

public final class FragmentLessonLoadingBindingImpl extends FragmentLessonLoadingBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Starts with every bit set; 0x1 is the only bit invalidateAll sets.
   */
  private long mDirtyFlags = -1;

  static {
    // No layout is included, and slot 1 gives the progress indicator a view reference without any
    // binding expression.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progress_indicator, 1);
  }

  public FragmentLessonLoadingBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 is the FrameLayout root and 1 is the progress indicator.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  // The view bindings are looked up before the base class is set up.
  private FragmentLessonLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(0, root, bindingComponent
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag registers this binding on the root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // Accepts any variable id and stores nothing; executeBindings reads no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered for observation, so no field change ever marks this binding dirty.
    return false;
  }


  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass; it lets hasPendingBindings report false again.
      mDirtyFlags = 0;
    }
  }
}

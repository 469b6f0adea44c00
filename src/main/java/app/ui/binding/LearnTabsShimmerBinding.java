/*
 * Starts or stops the learn tabs placeholder's shimmer animation according to a Boolean loading
 * flag. setLoading stores the flag, sets dirty bit 1 and requests a rebind, while invalidateAll
 * sets bit 2. executeBindings takes and clears the flags under the lock, then pushes the unboxed
 * flag to the shimmer layout through ViewExtensionsKt.setShimmerRunning when either bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.application.xeropan.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.ui.bindings.ViewExtensionsKt;

public final class LearnTabsShimmerBinding extends ShimmerHeaderBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  static {
    // There is no id map, so both slots of the bindings array are filled from the layout's binding
    // tags.
    viewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

  private long dirtyFlags = -1L;

  public LearnTabsShimmerBinding(androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }

  private LearnTabsShimmerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]);

    boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    boundView0.setTag(null);
    // Clears the tag that was used to find the shimmer layout once the view has been captured.
    shimmerLayout.setTag(null);
    View view = root;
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
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, so the generic variable path never sets loading and only
    // setLoading does.
    return false;
  }

  @Override
  public final void setLoading(Boolean Loading) {
    this.loading = Loading;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Boolean Loading = loading;
    boolean androidxDatabindingViewDataBindingSafeUnboxLoading = false;
    // The mask 0x3 covers both the loading bit and the invalidate-all bit. For example, after
    // setLoading(true) the flags are 1, 1 & 3 is non-zero, and the shimmer is set running.
    // safeUnbox turns a null flag into false.
    if ((dirtyFlags & 0x3L) != 0) {
      androidxDatabindingViewDataBindingSafeUnboxLoading = safeUnbox(Loading);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewExtensionsKt.setShimmerRunning(this.shimmerLayout, androidxDatabindingViewDataBindingSafeUnboxLoading);
    }
  }
}

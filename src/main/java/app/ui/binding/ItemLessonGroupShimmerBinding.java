/*
 * Binds a shimmer placeholder for a lesson group row to one loading flag. setLoading marks the
 * flag dirty, and executeBindings uses the same unboxed value both to show the root layout and to
 * run the shimmer. Dirty bits are taken and cleared under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.xeropan.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.ui.bindings.ViewExtensionsKt;

public final class ItemLessonGroupShimmerBinding extends ShimmerFrameBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    // 0x1: loading, 0x2: initial bind
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These six placeholder views fill slots 2 to 7 and are not kept. Only the root in slot 0
        // and the shimmer layout in slot 1, both found by tags, are held.
        sViewsWithIds.put(R.id.icon_shimmer_bg, 2);
        sViewsWithIds.put(R.id.title_shimmer_bg, 3);
        sViewsWithIds.put(R.id.sub_title_shimmer_bg, 4);
        sViewsWithIds.put(R.id.icon_shimmer, 5);
        sViewsWithIds.put(R.id.title_shimmer, 6);
        sViewsWithIds.put(R.id.sub_title_shimmer, 7);
    }

    public ItemLessonGroupShimmerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemLessonGroupShimmerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ShimmerFrameLayout) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only the initial-bind bit, so the next pass applies the current loading
                // value.
                mDirtyFlags = 0x2L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        // No variable is accepted by id; loading arrives only through setLoading.
        return false;
    }

    @Override
    public final void setLoading(Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together leaves a concurrent setLoading for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean rootLayoutVisibleReturnLoadingViewVisibleTrueFalse = false;
        Boolean Loading = this.mLoading;

        if ((dirtyFlags & 0x3L) != 0) {
                // Example: a null loading value unboxes to false, so the row is hidden and the
                // shimmer stopped. A value of true shows the row and runs the shimmer.
                rootLayoutVisibleReturnLoadingViewVisibleTrueFalse = ViewDataBinding.safeUnbox(Loading);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Visibility and shimmer state always change together, driven by the same single
            // value.
            ViewExtensionsKt.setVisible(this.rootLayout, rootLayoutVisibleReturnLoadingViewVisibleTrueFalse);
            ViewExtensionsKt.setShimmerRunning(this.shimmerLayout, rootLayoutVisibleReturnLoadingViewVisibleTrueFalse);
        }
    }
}

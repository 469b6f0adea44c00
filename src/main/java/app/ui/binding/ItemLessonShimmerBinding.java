/*
 * Shows or hides a shimmer placeholder row according to a nullable loading flag. When the flag is
 * true the root is made visible and the shimmer animation runs; otherwise the root is hidden and
 * the shimmer stopped. setLoading marks bit 1 and invalidateAll marks bit 2, and executeBindings
 * acts on either.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.bindings.ViewExtensionsKt;
import com.application.xeropan.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemLessonShimmerBinding extends LessonShimmerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 2 to 7 are views located by id and are not kept; slot 1, the shimmer layout, is
        // found by its layout tag.
        sparseIntArray.put(R.id.icon_shimmer_bg, 2);
        sViewsWithIds.put(R.id.title_shimmer_bg, 3);
        sViewsWithIds.put(R.id.sub_title_shimmer_bg, 4);
        sViewsWithIds.put(R.id.icon_shimmer, 5);
        sViewsWithIds.put(R.id.title_shimmer, 6);
        sViewsWithIds.put(R.id.sub_title_shimmer, 7);
    }

    public ItemLessonShimmerBinding(DataBindingComponent bindingComponent, @NonNull View view) { this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds)); }
    private ItemLessonShimmerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super((Object) bindingComponent, view, (ShimmerFrameLayout) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Removes the layout tags that mapBindings used to find these views.
        this.shimmerLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean loading = this.loading;
        boolean visible = false;
        if ((dirtyFlags & 3) != 0) {
            // safeUnbox turns a null loading into false, so an unset flag hides the row. Example:
            // setLoading(true) makes the flags 1; 1 & 3 is non-zero, so visible becomes true and
            // both the root and the shimmer are switched on.
            visible = ViewDataBinding.safeUnbox(loading);
        }
        if ((dirtyFlags & 3) != 0) {
            ViewExtensionsKt.setVisible(this.mboundView0, visible);
            ViewExtensionsKt.setShimmerRunning(this.shimmerLayout, visible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone still passes the mask of 3, so a full rebind applies the current loading
            // value, or false if it was never set.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        return false;
    }
}

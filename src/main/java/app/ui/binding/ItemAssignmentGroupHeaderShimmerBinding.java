/*
 * Binds a shimmer placeholder made of a root ConstraintLayout (slot 0) and a ShimmerFrameLayout
 * (slot 1), with no id'd views or includes, so mapBindings gets 2 slots. setShimmerVisible stores
 * a nullable Boolean, sets flag bit 0x1 and requests a rebind. executeBindings then unboxes that
 * value and hands the same boolean to the root's visibility and to the shimmer's running state
 * through ViewExtensionsKt helpers. invalidateAll sets bit 0x2, which the same 0x3 mask accepts,
 * so a full invalidation reapplies the current value.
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

public final class ItemAssignmentGroupHeaderShimmerBinding extends ShimmerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    public ItemAssignmentGroupHeaderShimmerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemAssignmentGroupHeaderShimmerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (ShimmerFrameLayout) bindings[1]);
        mDirtyFlags = -1;

        shimmerRoot.setTag(null);
        this.shimmerFrame.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Leaves bit 0x2 set, so the first executeBindings applies whatever shimmerVisible holds
        // by then.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object var) {
        // Returns false for every id, so the flag can only be set through setShimmerVisible.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read outside the lock; a value set after the flag snapshot sets its own bit and gets its
        // own pass.
        Boolean shimmerVisible = this.mShimmerVisible;
        boolean javaLangBooleanShimmerVisible = false;
        // Mask 0x3 covers the setter's 0x1 and invalidateAll's 0x2, e.g. flags 0x1 give 0x1 & 0x3
        // = 1, so either source triggers the update.
        if ((dirtyFlags & 0x3L) != 0) {



                // safeUnbox turns a null Boolean into false, so a null value hides the root and
                // passes false to the shimmer helper.
                javaLangBooleanShimmerVisible = androidx.databinding.ViewDataBinding.safeUnbox(shimmerVisible);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both calls take the same boolean in one pass, so visibility and shimmer state cannot
            // disagree after it.
            ViewExtensionsKt.setVisible(this.shimmerRoot, javaLangBooleanShimmerVisible);
            ViewExtensionsKt.setShimmerRunning(this.shimmerFrame, javaLangBooleanShimmerVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int localFieldVariableId) {
        return false;
    }

    @Override
    public final void setShimmerVisible(Boolean shimmerVisible) {
        this.mShimmerVisible = shimmerVisible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
}

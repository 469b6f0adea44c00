/*
 * Shows a header shimmer placeholder according to a nullable Boolean loading flag. setLoading
 * stores the value, sets bit 1 and requests a rebind. executeBindings unboxes the flag, with null
 * treated as false, and hands the result both to the root frame's visibility and to the shimmer's
 * running state. invalidateAll sets bit 2, so the first pass after construction applies whatever
 * value is stored, even before setLoading is called.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.bindings.ViewExtensionsKt;

import com.application.xeropan.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemLevelContentHeaderShimmerBinding extends ShimmerLoadingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout rootFrame;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 2 is a background view kept only as a local; slot 1, the ShimmerFrameLayout, goes
        // to the base class as shimmerView.
        sparseIntArray.put(R.id.shimmer_bg, 2);
    }

    public ItemLevelContentHeaderShimmerBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ItemLevelContentHeaderShimmerBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (ShimmerFrameLayout) mapBindings[1]);
        View shimmerBackground = (View) mapBindings[2];
        FrameLayout frameLayout = (FrameLayout) mapBindings[0];
        this.rootFrame = frameLayout;
        frameLayout.setTag(null);
        this.shimmerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override // app.ui.binding.ShimmerLoadingBinding
    public final void setLoading(Boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            // Bit 1 falls inside mask 3 in executeBindings, so the next pass applies the new
            // value.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean loading = this.mLoading;
        long loadingChanged = dirtyFlags & 3;
        // safeUnbox turns null into false, so loading = null gives the same result as false.
        // Outside the mask, isLoading is never applied.
        boolean isLoading = loadingChanged != 0 ? ViewDataBinding.safeUnbox(loading) : false;
        if (loadingChanged != 0) {
            // The whole root frame is shown or hidden by the flag, not only the shimmer.
            ViewExtensionsKt.setVisible(this.rootFrame, isLoading);
            ViewExtensionsKt.setShimmerRunning(this.shimmerView, isLoading);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 2 falls inside mask 3, so the next pass reapplies the stored loading value.
            this.mDirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Drives a selectable-item placeholder from a nullable Boolean loading flag. setLoading records it
 * under bit 1 and requests a rebind, and invalidateAll sets bit 2. Whenever either bit is set,
 * executeBindings unboxes the flag and applies it to both the root layout's visibility and the
 * shimmer's running state. setVariable and onFieldChange handle nothing, so setLoading is the only
 * way to change what the placeholder shows.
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

public final class ItemSelectableShimmerBinding extends ShimmerPlaceholderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 2 and 3 hold icon placeholder views that are resolved but kept only as locals;
        // slot 1 is the shimmer.
        sparseIntArray.put(R.id.icon_shimmer_bg, 2);
        sViewsWithIds.put(R.id.icon_shimmer, 3);
    }

    public ItemSelectableShimmerBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Four slots: root, shimmer, icon background and icon.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ItemSelectableShimmerBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (ShimmerFrameLayout) mapBindings[1]);
        View iconShimmer = (View) mapBindings[3];
        View iconShimmerBackground = (View) mapBindings[2];
        ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.shimmerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override // app.ui.binding.ShimmerPlaceholderBinding
    public final void setLoading(Boolean loading) {
        this.mLoading = loading;
        // The bit is set and a rebind requested even when the new value equals the old one.
        synchronized (this) {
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
        // For example, loading = null becomes false, which is passed to both setVisible and
        // setShimmerRunning; Boolean.TRUE passes true to both.
        boolean isLoading = loadingChanged != 0 ? ViewDataBinding.safeUnbox(loading) : false;
        if (loadingChanged != 0) {
            // The root layout itself, not a child, follows the flag.
            ViewExtensionsKt.setVisible(this.rootLayout, isLoading);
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
            // Replaces any pending bits with 2, which mask 3 in executeBindings still catches.
            this.mDirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

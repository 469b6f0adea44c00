/*
 * Binds a shimmer placeholder for sales text whose only input is a nullable isLoading flag, which
 * controls both the root's visibility and whether the shimmer animation runs. setIsLoading stores
 * the flag, sets dirty bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2.
 * executeBindings clears the flags and, when either bit was set, applies the flag to the root and
 * the ShimmerFrameLayout together.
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

public final class SalesTextShimmerBinding extends LoadingBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout rootView;
    private long mDirtyFlags;

    static {
        // Four placeholder views are located by id into slots 2 to 5. The root (slot 0) and the
        // ShimmerFrameLayout (slot 1) are found through their binding tags, so 6 slots are
        // requested.
        sViewsWithIds.put(R.id.title_shimmer_bg, 2);
        sViewsWithIds.put(R.id.description_shimmer_bg, 3);
        sViewsWithIds.put(R.id.title_shimmer, 4);
        sViewsWithIds.put(R.id.description_shimmer, 5);
    }

    public SalesTextShimmerBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private SalesTextShimmerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1, the ShimmerFrameLayout, becomes the inherited shimmerLayout.
        super(view,
            (ShimmerFrameLayout) bindings[1], bindingComponent);
        View descriptionShimmer = (View) bindings[5];
        View descriptionShimmerBg = (View) bindings[3];
        View titleShimmer = (View) bindings[4];
        View titleShimmerBg = (View) bindings[2];
        this.mDirtyFlags = -1L;
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.shimmerLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is set while mIsLoading is still null, so the first pass binds false.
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
    public final boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here, so the loading flag can be changed only through
        // setIsLoading.
        return false;
    }

    @Override
    public final void setIsLoading(Boolean IsLoading) {
        this.mIsLoading = IsLoading;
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
            // Reading and clearing the flags together means a setIsLoading call made during this
            // pass sets the bit again and causes another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLoading = mIsLoading;
        boolean isLoadingSafeUnboxIsLoading = false;

        // safeUnbox turns a null Boolean into false. For example, setIsLoading(null) sets bit 0x1,
        // unboxes to false and passes false to both calls below, just like setIsLoading(false).
        if ((dirtyFlags & 0x3L) != 0) {
                // read SafeUnbox(isLoading)
                isLoadingSafeUnboxIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The root's visibility and the shimmer's running state always receive the same value
            // in the same pass.
            ViewExtensionsKt.setVisible(this.rootView, isLoadingSafeUnboxIsLoading);
            ViewExtensionsKt.setShimmerRunning(this.shimmerLayout, isLoadingSafeUnboxIsLoading);
        }
    }
}

/*
 * Shows a placeholder row with a running shimmer only while the boxed loading flag is true.
 * setLoading stores the value, marks bit 0x1 and schedules a pass. executeBindings unboxes the
 * value and gives it to both the root's visibility and the shimmer's running state. Bit 0x2 is the
 * invalidate-all bit, set at construction so that the first pass applies the initial value.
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

public final class ItemConversationGroupShimmerBinding extends ShimmerBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1, the shimmer frame, is found by its binding tag; slots 2 to 5 are placeholder
        // views found by id.
        sViewsWithIds.put(R.id.title_shimmer_bg, 2);
        sViewsWithIds.put(R.id.subtitle_shimmer_bg, 3);
        sViewsWithIds.put(R.id.title_shimmer, 4);
        sViewsWithIds.put(R.id.subtitle_shimmer, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ItemConversationGroupShimmerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemConversationGroupShimmerBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The base constructor takes the root first and the binding component last.
        super(root
            , (ShimmerFrameLayout) bindings[1]
            , bindingComponent
            );
        final View subtitleShimmer = (View) bindings[5];
        final View subtitleShimmerBg = (View) bindings[3];
        final View titleShimmer = (View) bindings[4];
        final View titleShimmerBg = (View) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The shimmer frame carried a binding tag because it is written from data; that tag is
        // cleared like the root's.
        this.shimmerView.setTag(null);

        setRootTag(root);
        invalidateAll();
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void setLoading(Boolean loading) {
        this.mLoading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that a variable changed before scheduling the
        // pass.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base reserves no observable slot, so no field change can arrive.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loadingValue = false;
        Boolean loading = mLoading;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false. For example, setLoading(null) sets bit 0x1, and the
            // pass hides the root and stops the shimmer just as false would.
            loadingValue = safeUnbox(loading);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both calls run under the same mask with the same value, so visibility and shimmer
            // state agree after every pass.
            ViewExtensionsKt.setVisible(this.rootLayout, loadingValue);
            ViewExtensionsKt.setShimmerRunning(this.shimmerView, loadingValue);
        }
    }
}

/*
 * Wires an avatar layout (a root ConstraintLayout, a placeholder icon, a shimmer container and an
 * image) into the base binding, and keeps only a pending-work flag. The public constructor has
 * mapBindings walk the inflated tree into a four-slot array using the id table. The private
 * constructor hands those slots to the superclass, tags the root with this binding and schedules a
 * first pass. invalidateAll sets the flag and requests a rebind, executeBindings clears it without
 * touching any view, and hasPendingBindings reports whether it is still set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.xeropan.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Concrete avatar-with-shimmer binding. It has no variables and binds no expressions.
 */
public final class ImageWithShimmerBindingImpl extends ImageWithShimmerBinding {

    /**
     * Null because this layout includes no other layouts, so mapBindings fills no include slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 fit the count of 4 given to mapBindings. Slot 0 is the root
        // ConstraintLayout.
        sViewsWithIds.put(R.id.placeholder_icon, 1);
        sViewsWithIds.put(R.id.shimmer_layout, 2);
        sViewsWithIds.put(com.appsflyer.R.id.image, 3);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts as all ones, so the binding reports pending work until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ImageWithShimmerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }

    private ImageWithShimmerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes avatarImage, 1 placeholderIcon and 2 shimmerLayout, matching the id slots
        // above.
        super(bindingComponent, root,
                (ShapeableImageView) bindings[3],
                (ImageView) bindings[1],
                (ShimmerFrameLayout) bindings[2]);
        // The root's tag is cleared, and the binding is then stored on the root under
        // R.id.dataBinding, where the framework looks it up from the view.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        { mboundView0.setTag(null); }
        { root.setTag(R.id.dataBinding, this); }
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable, including null, whereas FragmentFlashCardsPagerBinding
        // returns false.
        return true;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole bind pass. After it, hasPendingBindings returns false
        // until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 marks pending work until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling the pass does not happen while this
        // binding's monitor is held.
        requestRebind();
    }
}

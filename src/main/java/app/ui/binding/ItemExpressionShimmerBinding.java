/*
 * Binds a fixed shimmer placeholder for an expression row. Eight id'd views fill slots 1–8 and the
 * root fills slot 0 of a 9-slot array, but only the root is kept as a field and no view is given a
 * value. setVariable casts its argument to ExpressionListItem and drops it, and executeBindings
 * only clears the dirty flags under the lock. A binding pass therefore changes nothing on screen;
 * it only makes hasPendingBindings return false until invalidateAll sets bit 0x2 again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.xeropan.R;

import app.expressionlist2.ExpressionListItem;

public final class ItemExpressionShimmerBinding extends BaseLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Slots 1–8 here plus root slot 0 account for the count 9 passed to mapBindings in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.application.xeropan.R.id.strength_view_shimmer_bg, 1);
        sViewsWithIds.put(com.application.xeropan.R.id.expression_shimmer_bg, 2);
        sViewsWithIds.put(com.application.xeropan.R.id.translated_expression_shimmer_bg, 3);
        sViewsWithIds.put(com.application.xeropan.R.id.favourite_button_shimmer_bg, 4);
        sViewsWithIds.put(com.application.xeropan.R.id.shimmer_layout, 5);
        sViewsWithIds.put(com.application.xeropan.R.id.expression_shimmer, 6);
        sViewsWithIds.put(com.application.xeropan.R.id.translated_expression_shimmer, 7);
        sViewsWithIds.put(com.application.xeropan.R.id.favourite_button_shimmer, 8);
    }
    public ItemExpressionShimmerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemExpressionShimmerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        mDirtyFlags = -1;

        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        // Storing the binding as the root's tag lets the binding be found again from that view.
        root.setTag(R.id.dataBinding, this);

        // Sets bit 0x2, so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object var) {
        // A non-null argument of any other type throws ClassCastException here; null passes the
        // cast, and any id returns true.
        ExpressionListItem item = (ExpressionListItem) var;
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Flags are cleared without being read, since no bit selects any view update.
            mDirtyFlags = 0;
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
        // No observable fields are registered, so every change report returns false and schedules
        // nothing.
        return false;
    }
}

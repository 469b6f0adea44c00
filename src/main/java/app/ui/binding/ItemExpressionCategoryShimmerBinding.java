/*
 * Binds a static shimmer placeholder layout. The constructor captures the root, registers the
 * binding on it and requests one pass. executeBindings only clears the dirty flags, because
 * nothing in the layout depends on a variable.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.application.xeropan.R;

import items.ExpressionListItem;

public final class ItemExpressionCategoryShimmerBinding extends BaseLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.shimmer_layout, 1);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemExpressionCategoryShimmerBinding(androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Two slots are needed: slot 0 for the root and slot 1 for shimmer_layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemExpressionCategoryShimmerBinding (androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(0, root, bindingComponent);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id. A non-null value that is not an ExpressionListItem fails this
        // cast with ClassCastException.
        ExpressionListItem viewModel = (ExpressionListItem) variable;
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // With nothing to bind, a pass only resets the flags, which makes
                // hasPendingBindings return false.
                this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 2 alone marks work as pending and schedules one rebind.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.application.xeropan.R;

import items.ExpressionListItem;

/**
 * Concrete placeholder-row binding that binds no data, so i() only clears the dirty flags.
 */
public final class ItemExpressionCategoryShimmerBinding extends BaseLayoutBinding {

    private static final p_2.h_2 sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The shimmer layout id maps to slot 1 of the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.shimmer_layout, 1);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemExpressionCategoryShimmerBinding(androidx.databinding.f_2 bindingComponent,
            @NonNull View root) {
        // 2 is the size of the bindings array: the root plus the one id-mapped view.
        this(bindingComponent, root, p_2.t(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemExpressionCategoryShimmerBinding (androidx.databinding.f_2 bindingComponent, View root,
            Object[] bindings) {
        super(0, root, bindingComponent);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        r();
    }

    @Override
    public final boolean B(Object variable) {
        ExpressionListItem viewModel = (ExpressionListItem) variable;
        // The argument is cast but never stored. A value of another type throws
        // ClassCastException; null or an ExpressionListItem returns true.
        return true;
    }

    @Override
    public final void i() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean p() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void r() {
        synchronized(this) {
            // 2 is the only bit this binding uses; p() reports pending work until i() clears it.
            this.mDirtyFlags = 2;
        }
        w();
    }

    @Override
    public final boolean u(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

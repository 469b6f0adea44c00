/*
 * Binds a tooltip layout whose label, button and counter views are only captured by id. With no
 * variables, executeBindings just clears the dirty flag, and the constructor's invalidateAll
 * causes one empty pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.application.xeropan.R;

public final class TooltipContentViewBinding extends TooltipContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.label, 1);
        sViewsWithIds.put(R.id.button, 2);
        sViewsWithIds.put(R.id.counter, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public TooltipContentViewBinding(androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Four slots are needed: slot 0 for the root and slots 1 to 3 from the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TooltipContentViewBinding (androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots reach the superclass in the order button (2), counter (3), label (1), following
        // its parameter order. Keep both sides aligned if either one changes.
        super(bindingComponent, root, (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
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
            // Bit 1 is the only flag used; any non-zero value means a pass is pending.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id without storing anything.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a layout whose ConstraintLayout root holds a fragment container, and no view in it is
 * written from data. The constructor maps the views, registers the binding on the root and
 * schedules one pass, and executeBindings only clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.application.xeropan.R;

import feature.expressionlist.ExpressionListViewModel;

public final class ActivityExpressionListBinding extends FragmentHostBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the fragment container's id to slot 1 of the array that mapBindings fills; slot 0 is
     * the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fragment_container, 1);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ActivityExpressionListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for two slots, root and container, and hands the filled array to the
        // private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityExpressionListBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(0, root, bindingComponent
            );
        final FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets the invalidate-all bit so that the first pass gets scheduled.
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
            // Bit 0x2 is the invalidate-all bit; executeBindings resets the flags to 0, and
            // hasPendingBindings then reports false.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so a value passed through the generic setVariable is not
        // stored; callers must use setViewModel.
        return false;
    }

    @Override
    public final void setViewModel(ExpressionListViewModel viewModel) {
        // Only stores the reference: it sets no dirty bit and requests no rebind, and
        // executeBindings never reads it.
        this.mViewModel = viewModel;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

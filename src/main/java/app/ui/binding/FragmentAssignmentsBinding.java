/*
 * Connects the assignments fragment's inflated views to the list binding base class. mapBindings
 * fills two slots: slot 0 is the ConstraintLayout root and slot 1 is the recycler view. The
 * constructor tags the root with this binding. Nothing is bound from data: setViewModel only
 * stores the reference, executeBindings only clears the dirty flags, setVariable accepts no
 * variable id, and onFieldChange handles no field.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.classroom.assignments.AssignmentsView;

import com.application.xeropan.R;

public final class FragmentAssignmentsBinding extends ListBinding {

    /**
     * Includes
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * ViewsWithIds
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the recycler view, which the private constructor casts and passes to the base
        // class. Slot 0 is always the root.
        sViewsWithIds.put(R.id.assignments_recycler_view, 1);
    }

    /**
     * DirtyFlags
     */
    private long mDirtyFlags = -1L;

    public FragmentAssignmentsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the slot count: the root plus the one view with an id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentAssignmentsBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1], (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        // Stores the binding under R.id.dataBinding so it can be found again from the root view.
        root.setTag(R.id.dataBinding, this);
        // Flags start at -1. invalidateAll replaces them with 2 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the generic setter never assigns anything. The view model
        // can only be set through setViewModel.
        return false;
    }

    @Override
    public void setViewModel(@Nullable AssignmentsView viewModel) {
        // Sets no dirty bit and requests no rebind.
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, clearing the flags is the whole pass. After it,
            // hasPendingBindings reports false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}

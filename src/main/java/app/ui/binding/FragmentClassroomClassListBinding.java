/*
 * Binds a layout with a CoordinatorLayout root, an app bar and a RecyclerView. mapBindings fills
 * three slots, the list in slot 2 goes to the base class, and the binding then registers itself on
 * the root and schedules a first pass. No view is written from data, and executeBindings only
 * clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.xeropan.R;
import com.google.android.material.appbar.AppBarLayout;
import com.belriria.student.feature.classroom.class_list.ClassListViewModel;

public final class FragmentClassroomClassListBinding extends ClassroomClassListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers must match the casts in the private constructor: slot 1 is read as an
        // AppBarLayout, slot 2 as a RecyclerView.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.class_item_list, 2);
    }

    @NonNull
    private final CoordinatorLayout rootLayout;

    private long mDirtyFlags = -1L;

    public FragmentClassroomClassListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentClassroomClassListBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // super must run first, so the RecyclerView is cast straight out of the array inside the
        // call.
        super(bindingComponent, root
            , (RecyclerView) bindings[2]
            );
        final AppBarLayout appbar = (AppBarLayout) bindings[1];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root; setRootTag then stores this
        // binding on the root view.
        this.rootLayout.setTag(null);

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
            // Only bit 0x2 is ever set here, and executeBindings resets it to 0.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void setClassListViewModel(ClassListViewModel classListViewModel) {
        // Stores the view model without marking anything dirty or scheduling a rebind, so setting
        // it changes no view.
        this.viewModel = classListViewModel;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered in any slot, so there is no field change to handle.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

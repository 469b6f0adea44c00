/*
 * Binds a classroom menu layout made of a drag handle and a RecyclerView of menu items, with no
 * data variables. The RecyclerView is handed to ListBaseBinding as its list, and the dirty flag
 * only records that a rebind is pending until executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.xeropan.R;

public final class FragmentClassroomMenuBinding extends ListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots: 1 is the drag handle and 2 the menu list. Slot 0 is the root, so
     * mapBindings is asked for 3 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout rootView;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.drag_handle_view, 1);
        sViewsWithIds.put(R.id.menu_item_list, 2);
    }

    public FragmentClassroomMenuBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private FragmentClassroomMenuBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2, the menu RecyclerView, becomes the inherited list field.
        super(bindingComponent, view,
            (RecyclerView) bindings[2]);
        View dragHandleView = (View) bindings[1];
        this.mDirtyFlags = -1L;
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        // Registering this instance on the view under R.id.dataBinding lets later lookups return
        // it instead of binding again.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // hasPendingBindings returns true from here until executeBindings sets the flag back
            // to 0.
            mDirtyFlags = 0x1L;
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
        return true;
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

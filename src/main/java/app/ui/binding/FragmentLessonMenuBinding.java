/*
 * Binds the lesson menu sheet layout: a ConstraintLayout root, a drag handle, and the list handed
 * to the LessonMenuBinding base as its RecyclerView. Views are mapped once into three slots, the
 * root's layout tag is replaced by this binding, and invalidateAll requests the first pass. With
 * nothing observed, dirtyFlags changes only through invalidateAll, which sets 1, and
 * executeBindings, which clears it, and hasPendingBindings reports that value.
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

/**
 * Menu sheet with a drag handle and a list. There are no variables, so a refresh only clears
 * flags.
 */
public final class FragmentLessonMenuBinding
        extends LessonMenuBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.drag_handle_view, 1);
        sViewsWithIds.put(R.id.menu_item_list, 2);
    }

    @NonNull
    private final ConstraintLayout constraintLayout;
    private long dirtyFlags = -1L;

    public FragmentLessonMenuBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots: 0 root, 1 drag handle, 2 menu_item_list, which becomes menuList.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    // Receives the views of the layout, mapped once before the super constructor runs.
    private FragmentLessonMenuBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (RecyclerView) bindings[2]);
        // The drag handle is cast into a local only, so no field keeps a reference to it.
        View dragHandleView = (View) bindings[1];
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        // Lets a lookup of the binding for this root view return this instance.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and discarded, and the method returns true.
        return true;
    }

    @Override
    public final void executeBindings() {
        // No view is written; the flags are cleared.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit used.
            this.dirtyFlags = 1L;
        }
        // Schedules the pass that clears the flag again.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every notification is ignored.
        return false;
    }
}

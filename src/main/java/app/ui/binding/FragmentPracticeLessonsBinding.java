/*
 * Concrete binding for the practice-lessons layout. It maps the root and a RecyclerView and passes
 * the list to ContentListBinding. It keeps one dirty bit, 2, which invalidateAll sets and
 * executeBindings clears, and it pushes no data into the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.practice.lessons.PracticeLessonsView;

import com.application.xeropan.R;

public final class FragmentPracticeLessonsBinding
        extends ContentListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The RecyclerView goes to slot 1, and slot 0 is the root.
        sViewsWithIds.put(R.id.content_recycler_view, 1);
    }

    @NonNull
    private final ConstraintLayout constraintLayout;
    /**
     * -1 marks everything dirty until invalidateAll sets it to 2.
     */
    private long dirtyFlags = -1L;

    public FragmentPracticeLessonsBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    // Receives the views of the layout, mapped once before the super constructor runs.
    private FragmentPracticeLessonsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (RecyclerView) bindings[1]);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false because no variable id is handled here.
        return false;
    }

    @Override
    public final void setViewModel(PracticeLessonsView viewModel) {
        // Only stores the view model. It sets no dirty bit and requests no rebind, and
        // executeBindings reads nothing from it.
        this.viewModel = viewModel;
    }

    @Override
    public final void executeBindings() {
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
            // Bit 2 is the only dirty bit, and executeBindings clears all bits without checking
            // which ones are set.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

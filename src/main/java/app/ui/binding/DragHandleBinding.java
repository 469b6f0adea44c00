/*
 * Concrete binding for a layout with no variables and no observed fields. It maps only its root
 * view and tags the root with itself. It keeps a single dirty bit that invalidateAll sets and
 * executeBindings clears, so hasPendingBindings is true only between those two calls.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.application.xeropan.R;

public final class DragHandleBinding
        extends ViewOnlyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final View dragHandle;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 1.
     */
    private long dirtyFlags = -1L;

    public DragHandleBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills a one-element array with the root view, because there are no includes
        // and no id-mapped children.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    // Receives the views of the layout, mapped once before the super constructor runs.
    private DragHandleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(0, view, bindingComponent);
        this.dragHandle = (View) bindings[0];
        this.dragHandle.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable is accepted and ignored, since nothing here is bound.
        return true;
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
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

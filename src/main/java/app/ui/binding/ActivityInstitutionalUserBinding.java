/*
 * Binds a layout whose ConstraintLayout root holds one fragment container and declares no data
 * variables, so its only state is a dirty flag that tells the data-binding framework a rebind is
 * pending. The constructor locates the views, registers itself on the root view and invalidates;
 * executeBindings then only clears the flag, because there are no expressions to evaluate.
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

public final class ActivityInstitutionalUserBinding extends LayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings returns: slot 0 is the root and slot 1
     * the fragment container.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout rootView;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.fragment_container, 1);
    }

    public ActivityInstitutionalUserBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ActivityInstitutionalUserBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(0, view, bindingComponent);
        FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[1];
        this.mDirtyFlags = -1L;
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        // Storing this instance under R.id.dataBinding lets later lookups on the view return it
        // instead of binding the view again.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // A single bit stands for a full invalidation, and hasPendingBindings reports true
            // until executeBindings resets it to 0.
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

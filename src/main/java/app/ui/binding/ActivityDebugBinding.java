/*
 * Binds a debug screen whose root ConstraintLayout holds a fragment container, and exposes no
 * bound variables. Its data-binding cycle only tracks a dirty flag. The constructor maps the
 * inflated view tree into a two-slot array, tags the root with this binding, and calls
 * invalidateAll. That marks the binding dirty and requests a rebind, and executeBindings then just
 * clears the flag.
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

import viewmodel.scoped.ScopedComponent;

public final class ActivityDebugBinding extends BaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // There are no included layouts. The single id entry places the fragment container in slot
        // 1 of the array built by mapBindings, and slot 0 is the root.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.debug_fragment_container, 1);
    }

    @Override
    public boolean setVariable(final int variableId, final Object value) {
        // No variable id is accepted, so every call reports the id as unhandled.
        return false;
    }

    @Override
    public void setConfigModel(final ScopedComponent configModel) {
        ((BaseBinding) this).configModel = configModel;
    }

    public ActivityDebugBinding(final DataBindingComponent bindingComponent, @NonNull final View view) {
        // The count 2 covers the root view plus the fragment container.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, ActivityDebugBinding.sIncludes, ActivityDebugBinding.sViewsWithIds));
    }

    private ActivityDebugBinding(final DataBindingComponent bindingComponent, @NonNull final View view, final Object[] bindings) {
        super(0, view, bindingComponent);
        final FragmentContainerView debugFragmentContainer = (FragmentContainerView) bindings[1];
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (ConstraintLayout) bindings[0]).setTag(null);
        // The library uses this tag on the root to find this binding instance from the view later.
        view.setTag(R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only dirty bit used here. Any non-zero value makes hasPendingBindings
            // return true until executeBindings resets it.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so a rebind only clears the pending state.
            this.mDirtyFlags = 0L;
        }
    }
}

/*
 * Binds a settings screen whose root is a ConstraintLayout holding a fragment container, with no
 * variables and no observed fields. The public constructor has mapBindings walk the view tree into
 * a two-slot array. The private constructor then takes the root from slot 0, tags the root with
 * this binding and marks it dirty. After that, invalidateAll, executeBindings and
 * hasPendingBindings only set, clear and test mDirtyFlags, each under a lock on this.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.xeropan.R;

public final class ActivitySettingsBinding extends BaseBindingZero {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The fragment container goes to slot 1 of the bindings array, and slot 0 holds the root,
        // so the array size of two passed to mapBindings has to cover both.
        sViewsWithIds.put(R.id.fragment_container, 1);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings already reports true before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ActivitySettingsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes,
                sViewsWithIds));
    }

    private ActivitySettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        { mboundView0.setTag(null); }
        { root.setTag(R.id.dataBinding, this); }
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the superclass to schedule a rebind, which later runs executeBindings and clears
        // the flags.
        requestRebind();
    }
}

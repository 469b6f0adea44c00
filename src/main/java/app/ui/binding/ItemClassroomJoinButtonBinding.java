/*
 * Binds a join-button row whose only content is an included loading_button layout, registered at
 * slot 1 of a 2-slot bindings array under root view 0. The include is handed to the superclass and
 * registered with setContainedBinding, so its changes arrive in onFieldChange. When invalidateAll
 * has set bit 0x2, executeBindings fills the include with fixed values: enabled, not loading, the
 * join text and the SECONDARY style. It then always runs the include's own bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach into the include, keeping
 * parent and child in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.xeropan.R;

import app.model.ButtonStyle;

public final class ItemClassroomJoinButtonBinding extends ClassroomClassListItemHolder {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // Capacity 2 matches the 2-slot bindings array; root view 0 holds one include that fills
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        a(sIncludes, 0,
            new int[] {1},
            new int[] {com.application.xeropan.R.layout.loading_button},
            new String[] {"loading_button"});
        sViewsWithIds = null;
    }
    public ItemClassroomJoinButtonBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemClassroomJoinButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LoadingButtonBinding) bindings[1]);
        mDirtyFlags = -1;

        // Without this registration the include's property changes would not reach onFieldChange
        // with field id 0.
        setContainedBinding(this.includedLayout);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object var) {
        // Returns true for every id without storing anything, so any variable appears accepted
        // while no view changes.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so any lifecycle-aware expressions in it observe under
        // this binding's lifecycle.
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.includedLayout.setEnabled(true);
            this.includedLayout.setLoading(false);
            // The string is looked up from the root's resources at bind time, so it follows the
            // configuration current at that pass.
            this.includedLayout.setText(getRoot().getResources().getString(R.string.classroom_class_join_button));
            this.includedLayout.setActionHandler(ButtonStyle.SECONDARY);
        }
        // Runs on every pass, even with bit 0x2 clear, so changes pending inside the include are
        // still applied.
        executeBindingsOn(this.includedLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending if either its own flags or the include has work left.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so the next pass rebinds all of its own expressions, not
        // just the values set here.
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int localFieldVariableId) {
        // Only field 0, the include, is tracked; any other id returns false and sets no bit.
        if (localFieldId != 0) {
            return false;
        }
        LoadingButtonBinding changedLayout = (LoadingButtonBinding) variable;
        // Variable id 0 sets bit 0x1 and returns true, which asks for a rebind; executeBindings
        // does not test 0x1 but still runs the include's bindings.
        if (localFieldVariableId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /** Registers included layouts in the order index, slots, layout ids, layout names. */
    private static void a(IncludedLayouts includes, int index, int[] indexes, int[] layoutIds, String[] layouts) {
        includes.setIncludes(index, layouts, indexes, layoutIds);
    }
}

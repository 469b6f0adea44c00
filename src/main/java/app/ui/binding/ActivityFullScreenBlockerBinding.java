/*
 * Data binding for the full-screen blocker activity layout. The constructor maps the root and the
 * fragment container, tags the root with this binding and schedules a first pass, which touches no
 * view. The view model given to setActionItem stays in its field.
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

import fullscreenblocker.FullScreenBlockerViewModel;

/**
 * Binds no variables. The layout is a root ConstraintLayout holding one fragment container, so a
 * binding pass only clears the dirty flags.
 */
public final class ActivityFullScreenBlockerBinding extends ActionBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // There are no included layouts; only the fragment container is looked up, by its id.
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Index 1 puts the fragment container at bindings[1]; the root takes index 0.
        viewsWithIds.put(R.id.fragment_container, 1);
    }

    public ActivityFullScreenBlockerBinding(DataBindingComponent component, @NonNull View root) {
        super(0, root, component);
        // Two views are mapped in all: the root and the fragment container.
        Object[] bindings = ViewDataBinding.mapBindings(component, root, 2, includes, viewsWithIds);
        FragmentContainerView mboundView1 = (FragmentContainerView) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This tag lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object fieldName) {
        // Always returns false and stores nothing.
        return false;
    }

    @Override
    public final void setActionItem(FullScreenBlockerViewModel arg) {
        // Only stores the value. It sets no dirty bit and requests no rebind.
        actionItem = arg;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the flags without touching any view, since nothing is bound.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 stays set until executeBindings clears it, so hasPendingBindings reports true in
            // between.
            this.dirtyFlags = 2L;
        }
        // Schedules executeBindings, which clears the flag again.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observed fields are registered, so a field change never triggers a rebind.
        return false;
    }
}

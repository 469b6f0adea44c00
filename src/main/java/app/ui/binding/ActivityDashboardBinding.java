/*
 * Binds the dashboard screen, which has a root layout, a fragment container and a bottom
 * navigation view, none of them tied to an expression. The public constructor resolves all three
 * through ViewDataBinding.mapBindings with the static id table, then hands them to the private
 * constructor, which gives the navigation view to BottomNavBinding. Because nothing is bound,
 * executeBindings only clears the dirty word, hasPendingBindings reports whether it is non-zero,
 * and invalidateAll sets it to 2 and requests a rebind. setNavData stores the view model without
 * scheduling any work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.dashboard.viewmodel.DashboardView;

import com.application.xeropan.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityDashboardBinding extends BottomNavBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the mapBindings array; slot 0 is the root, so the ids here take
     * slots 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so every bit is set and a binding is pending before the constructor's
     * invalidateAll replaces the value with 2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.fragment_container, 1);
        sViewsWithIds.put(R.id.bottom_nav, 2);
    }

    public ActivityDashboardBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The count 3 must be the highest slot index plus one; a smaller array would make the
        // casts in the private constructor read past its end.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ActivityDashboardBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (BottomNavigationView) mapBindings[2]);
        FragmentContainerView fragmentContainerView = (FragmentContainerView) mapBindings[1];
        ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[0];
        this.rootLayout = constraintLayout;
        // The root's tag is cleared after mapping, and the outer view is tagged with this binding
        // under R.id.dataBinding so the binding can be fetched from the view.
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override // app.ui.binding.BottomNavBinding
    public final void setNavData(DashboardView dashboardView) {
        // Only the field is assigned: no dirty bit and no rebind, because executeBindings never
        // reads navData.
        this.navData = dashboardView;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

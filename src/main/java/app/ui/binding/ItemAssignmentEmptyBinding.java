/*
 * Binds a layout with an illustration, a title and a description that has no bound variables, so
 * binding only ever clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.xeropan.R;

public final class ItemAssignmentEmptyBinding extends ContainerBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // There are no included layouts; the three views are found by id in slots 1 to 3, and the
        // root sits in slot 0.
        sparseIntArray.put(R.id.illustration, 1);
        sViewsWithIds.put(com.appsflyer.R.id.title, 2);
        sViewsWithIds.put(R.id.description, 3);
    }

    public ItemAssignmentEmptyBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Maps four slots and passes slot 0, the root, up as the ConstraintLayout; the id-mapped
        // views in slots 1 to 3 are not kept.
        super((Object) bindingComponent, view, (ConstraintLayout) ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds)[0]);
        this.root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is pushed to the views; clearing the flag is enough for hasPendingBindings
            // to report false.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Returns true for any id without storing the value.
        return true;
    }
}

/*
 * Binds a study-plan row's title text to a label string. setLabel stores the string, sets dirty
 * bit 0x1 and requests a rebind. executeBindings then copies and clears the flags under the lock
 * and writes the label into the title. The icon and line views are only captured by id and handed
 * to the superclass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.application.xeropan.R;
import com.google.android.material.imageview.ShapeableImageView;

import adapters.TextBindingAdapter;

public final class ItemStudyPlanBinding extends ImageTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_line, 2);
        sViewsWithIds.put(R.id.bottom_line, 3);
        sViewsWithIds.put(R.id.icon_container, 4);
        // This id comes from another package's R class; slot 5 receives the view that carries it
        // and becomes the superclass's image view.
        sViewsWithIds.put(com.appsflyer.R.id.icon, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemStudyPlanBinding(androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemStudyPlanBinding (androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 1 has no entry in the id map. The title view is found by its binding tag, and that
        // tag is cleared just below.
        super(bindingComponent, root, (ShapeableImageView) bindings[5]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 0x2, so the first pass writes the title even if setLabel is never called; the
        // label is null in that case.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the label after the flags have been cleared, so a label set during the pass still
        // leaves bit 0x1 set for the next pass.
        java.lang.String label = mLabel;
        // Either bit rewrites the title: 0x1 comes from setLabel and 0x2 from invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.title, label);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; use setLabel instead.
        return false;
    }

    @Override
    public final void setLabel(String label) {
        this.mLabel = label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x2 instead of adding to them. Because 0x3 includes 0x2, the
            // title is still rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

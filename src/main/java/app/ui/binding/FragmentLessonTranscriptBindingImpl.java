/*
 * Data binding for a lesson transcript layout that has no binding expressions, so it only exposes
 * the root layout and the recycler view and tracks whether a pass is pending. The constructor maps
 * three views, then calls invalidateAll, which sets the single bit and requests a rebind.
 * executeBindings then clears that bit, and hasPendingBindings stays false until the next
 * invalidateAll.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.application.xeropan.R;

/**
 * Has no variables. It only maps views and keeps the dirty-flag protocol, so the base class's
 * pending checks work.
 */
public final class FragmentLessonTranscriptBindingImpl extends FragmentLessonTranscriptBinding {

    /**
     * Null means the layout includes no other layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The drag handle and content list have ids but no expressions. Slot 0 is the root, passed
        // as rootLayout.
        sViewsWithIds.put(R.id.drag_handle, 1);
        sViewsWithIds.put(R.id.content_recycler_view, 2);
    }

    /**
     * Starting at -1 makes the binding count as pending even before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentLessonTranscriptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentLessonTranscriptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the recycler from slot 2 and the root layout from slot 0; the drag handle
        // in slot 1 is mapped but kept by no field.
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        // Tagging the root with this binding lets code that holds only the view find the binding
        // again.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit. It marks that a first bind is due.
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Returns true for every id without storing anything.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered here, so no field change can mark anything dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        // With nothing to bind, executing just clears the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

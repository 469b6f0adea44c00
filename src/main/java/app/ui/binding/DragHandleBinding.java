package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.f_2;
import androidx.databinding.p_2;

import com.application.xeropan.R;

/**
 * A single view with no variables. A refresh only clears the dirty bits.
 */
public final class DragHandleBinding
        extends ViewOnlyBinding {

    private static final p_2.h_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final View dragHandle;
    private long dirtyFlags = -1L;

    public DragHandleBinding(f_2 bindingComponent, @NonNull View view) {
        // One slot: the root view at index 0.
        this(bindingComponent, view, t(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    // Receives the views of the layout, mapped once before the super constructor runs.
    private DragHandleBinding(f_2 bindingComponent, View view, Object[] bindings) {
        super(0, view, bindingComponent);
        this.dragHandle = (View) bindings[0];
        this.dragHandle.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.r();
    }

    @Override
    public final boolean B(Object variable) {
        return true;
    }

    @Override
    public final void i() {
        // Writes no view; clearing the flags is the whole refresh.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean p() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void r() {
        synchronized (this) {
            // Bit 1 is the only bit this class uses.
            this.dirtyFlags = 1L;
        }
        this.w();
    }

    @Override
    public final boolean u(int localFieldId, int fieldId, Object object) {
        return false;
    }
}

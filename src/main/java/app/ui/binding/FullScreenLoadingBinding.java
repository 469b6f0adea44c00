/*
 * Binds a layout that has a single root FrameLayout and no variables or observed fields: the
 * constructor maps one slot, invalidateAll sets a one-bit dirty flag and requests a rebind, and
 * executeBindings only clears that flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;

import com.application.xeropan.R;

public final class FullScreenLoadingBinding extends FlagsBinding {
    private final static androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private final static SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;

    public FullScreenLoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {

        super(0, root, bindingComponent);

        // With no includes and no id map, mapBindings fills a single slot, the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) { return true; }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

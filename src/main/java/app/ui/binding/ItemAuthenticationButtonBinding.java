/*
 * Binds a list item that hosts an included authentication button layout, typed as
 * LottieLoadingBinding, inside a FrameLayout root. An AuthButtonItem model is set through
 * setVariable. executeBindings feeds the model's enabled flag into the included binding's
 * visibility and its style into the included view model. A full invalidation also disables the
 * included button. Dirty bits are 0x1 for a change on local field 0, 0x2 for a new model and 0x4
 * for a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.xeropan.R;

import app.login.AuthButtonItem;
import app.model.AuthButtonStyle;
import com.application.xeropan.BR;

public final class ItemAuthenticationButtonBinding extends SingleViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout mboundView0;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes = includes;
        // The root in slot 0 includes one layout, whose binding lands at index 1.
        includes.setIncludes(0, new String[]{"authentication_button"}, new int[]{1}, new int[]{R.layout.authentication_button});
        sViewsWithIds = null;
    }

    @Override
    public boolean setVariable(final int variableId, final Object value) {
        // Every variable id is treated as the model, so the value must be an AuthButtonItem or
        // null. The call always reports success.
        this.model = (AuthButtonItem) value;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.model);
        this.requestRebind();
        return true;
    }

    public ItemAuthenticationButtonBinding(final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, ItemAuthenticationButtonBinding.sIncludes, ItemAuthenticationButtonBinding.sViewsWithIds));
    }

    private ItemAuthenticationButtonBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, (LottieLoadingBinding) bindings[1]);
        // -1 marks everything dirty until invalidateAll, below, narrows the flags to the
        // full-invalidation bit.
        this.mDirtyFlags = -1L;
        this.setContainedBinding(((SingleViewBinding) this).headerView);
        (this.mboundView0 = (FrameLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (((SingleViewBinding) this).headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 falls inside the model mask 0x6 used in executeBindings, so a full
            // invalidation also reapplies the model values.
            this.mDirtyFlags = 4L;
        }
        ((SingleViewBinding) this).headerView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ((SingleViewBinding) this).headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AuthButtonItem viewModel = this.model;
        // 0x6 combines a new model (0x2) with a full invalidation (0x4). A change on local field 0
        // alone (0x1) does not hit this mask.
        final long viewModelDirty = mDirtyFlags & 0x6L;
        boolean isEnabled;
        AuthButtonStyle style;
        // A null model yields isEnabled false and a null style, so the included view is hidden and
        // its view model is cleared.
        if (viewModelDirty != 0L && viewModel != null) {
            isEnabled = viewModel.isEnabled();
            style = viewModel.getStyle();
        } else {
            isEnabled = false;
            style = null;
        }
        if (viewModelDirty != 0L) {
            ((SingleViewBinding) this).headerView.setIsVisible(isEnabled);
            ((SingleViewBinding) this).headerView.setViewModel(style);
        }
        // This runs only on a full invalidation. It resets the included binding's enabled state to
        // false, independent of the model.
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            ((SingleViewBinding) this).headerView.setIsEnabled(Boolean.FALSE);
        }
        // The included binding executes on every pass, so its own pending changes are applied
        // immediately.
        executeBindingsOn(((SingleViewBinding) this).headerView);
    }
}

/*
 * Binds a store-error sheet's included loading button to a StoreErrorPresenter. setPresenter marks
 * the presenter bit and requests a rebind. executeBindings then wraps the presenter in a reused
 * StoreErrorClickAction and gives it to the button as its click listener, while the button's fixed
 * text, style and state are set on a full rebind. The presenter can arrive only through
 * setPresenter, since setVariable accepts nothing.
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
import kotlin.jvm.functions.Function0;
import app.billing.storeerror.StoreErrorPresenter;
import app.model.ButtonStyle;

public final class StoreErrorBinding extends StoreErrorBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created on the first bind that has a presenter and then reused; each later rebind points it
     * at the current presenter.
     */
    private StoreErrorClickAction mViewModelOnCloseStoreErrorButtonClickedKotlinJvmFunctionsFunction0;
    /**
     * Bits: 0x1 comes from onFieldChange for field 0, 0x2 marks a new presenter and 0x4 a full
     * rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        loadingButton.setLifecycleOwner(owner);
    }

    /**
     * Always returns false, so no variable can be set by id and the presenter must be passed
     * through setPresenter.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }

    public StoreErrorBinding(DataBindingComponent component, @NonNull View view) {
        // Five slots: the root at 0, the loading button include at 1, and the drag handle, header
        // and description at 2 to 4.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    // Receives the views and included bindings mapped once by the public constructor.
    private StoreErrorBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (LoadingButtonBinding) bindings[1]);
        setContainedBinding(this.loadingButton);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setPresenter(StoreErrorPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        requestRebind();
    }

    /**
     * Only field id 0 with change id 0 counts, setting bit 0x1; every other combination returns
     * false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        if (localFieldId != 0) {
            return false;
        }
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Sets only the full-rebind bit 0x4, which the mask of 6 in executeBindings also contains, so
     * a full rebind runs both the fixed button setup and the click-listener assignment.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        loadingButton.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (loadingButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StoreErrorPresenter presenter = this.presenter;
        // A mask of 6 combines the presenter bit 0x2 and the full bit 0x4.
        long j = mDirtyFlags & 6L;
        StoreErrorClickAction mViewModelOnCloseStoreErrorButtonClickedKotlinJvmFunctionsFunction0;
        // With no presenter the listener stays null, and the setClickListener call below still
        // runs whenever j is set, so any earlier listener is cleared.
        if (j != 0L && presenter != null) {
            mViewModelOnCloseStoreErrorButtonClickedKotlinJvmFunctionsFunction0 = this.mViewModelOnCloseStoreErrorButtonClickedKotlinJvmFunctionsFunction0;
            if (mViewModelOnCloseStoreErrorButtonClickedKotlinJvmFunctionsFunction0 == null) {
                mViewModelOnCloseStoreErrorButtonClickedKotlinJvmFunctionsFunction0 = new StoreErrorClickAction();
                this.mViewModelOnCloseStoreErrorButtonClickedKotlinJvmFunctionsFunction0 = mViewModelOnCloseStoreErrorButtonClickedKotlinJvmFunctionsFunction0;
            }
            mViewModelOnCloseStoreErrorButtonClickedKotlinJvmFunctionsFunction0.withValue(presenter);
        } else {
            mViewModelOnCloseStoreErrorButtonClickedKotlinJvmFunctionsFunction0 = null;
        }
        // The fixed button setup runs only on a full rebind. The button is enabled but not loading,
        // with the primary style, and a later presenter change leaves it as it is.
        if ((mDirtyFlags & 4L) != 0L) {
            loadingButton.setEnabled(Boolean.TRUE);
            loadingButton.setLoading(Boolean.FALSE);
            loadingButton.setText(getRoot().getResources().getString(R.string.play_service_error_cta));
            loadingButton.setActionHandler(ButtonStyle.PRIMARY);
        }
        if (j != 0L) {
            loadingButton.setClickListener(mViewModelOnCloseStoreErrorButtonClickedKotlinJvmFunctionsFunction0);
        }
        executeBindingsOn(loadingButton);
    }

    // Exposes the presenter's close handler as a Function0 for the loading button.
    public static final class StoreErrorClickAction implements Function0 {
        private StoreErrorPresenter value;

        public final StoreErrorClickAction withValue(StoreErrorPresenter value) {
            this.value = value;
            return this;
        }

        /**
         * Calls the presenter's close handler and returns null as the Function0 result.
         * executeBindings hands this action out only right after withValue with a non-null
         * presenter.
         */
        @Override
        public final Object invoke() {
            value.onCloseStoreErrorButtonClicked();
            return null;
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        String[] layouts = new String[]{"loading_button"};
        sIncludes.setIncludes(0, layouts, new int[]{1}, new int[]{R.layout.loading_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drag_handle_view, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.description, 4);
    }

}

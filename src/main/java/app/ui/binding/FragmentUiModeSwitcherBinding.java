/*
 * Binds a constraint layout holding a drag handle, a title, a recycler view and an included
 * loading_button layout to a UiModeSwitcherViewModel, so clicking that button calls the view
 * model's onSaveButtonClicked. setItems marks bit 2, invalidateAll marks bit 4 and a nested change
 * marks bit 1. executeBindings takes and clears the flags under the lock, pushes only the affected
 * values into emptyState, and then flushes it. The nested binding is also kept in step for
 * invalidation, pending checks and the lifecycle owner.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.application.xeropan.R;
import kotlin.jvm.functions.Function0;
import app.model.ButtonStyle;
import app.settings.uimode.UiModeSwitcherViewModel;

public final class FragmentUiModeSwitcherBinding extends RecyclerBinding2 {
    /**
     * Five binding slots; the static block records that slot 0 (the root) includes the
     * loading_button layout, whose binding lands in slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;
    /**
     * Reused click handler, created on the first binding with a non-null view model and afterwards
     * only retargeted, so the button keeps one listener instance.
     */
    private SaveClickHandler saveClickHandler;
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView0;

    /** Forwards the save button click to the bound view model. */
    public static final class SaveClickHandler implements Function0 {
        private UiModeSwitcherViewModel value;

        public final SaveClickHandler withValue(UiModeSwitcherViewModel uiModeSwitcherViewModel) {
            this.value = uiModeSwitcherViewModel;
            return this;
        }

        @Override
        public final Object invoke() {
            this.value.onSaveButtonClicked();
            return null;
        }
    }

    static {
        String[] strArr = new String[]{"loading_button"};
        sIncludes.setIncludes(0, strArr, new int[]{1}, new int[]{R.layout.loading_button});
        sViewsWithIds = new SparseIntArray();
        // Views without a layout tag are located by id: the drag handle, title and recycler view
        // go to slots 2, 3 and 4.
        sViewsWithIds.put(R.id.drag_handle_view, 2);
        sViewsWithIds.put(com.appsflyer.R.id.title, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    public FragmentUiModeSwitcherBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private FragmentUiModeSwitcherBinding(DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        // Slot 4 is passed up as the RecyclerView and slot 1 as the nested LottieTextBinding.
        super(view, (RecyclerView) bindings[4], (LottieTextBinding) bindings[1], bindingComponent);
        View dragHandleView = (View) bindings[2];
        RecyclerView recyclerView = (RecyclerView) bindings[4];
        LottieTextBinding loadingButton = (LottieTextBinding) bindings[1];
        TextView titleView = (TextView) bindings[3];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.emptyState);
        // Tags the root with this binding so DataBindingUtil.getBinding can find it from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        UiModeSwitcherViewModel uiModeSwitcherViewModel;
        SaveClickHandler saveClickHandler;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        uiModeSwitcherViewModel = this.mItems;
        // Mask 6 means a new view model (bit 2) or a full invalidate (bit 4). Example: after
        // setItems(vm) the flags are 2, so the handler is pointed at vm and set as the listener,
        // while the fixed setup below is skipped because 2 & 4 is 0. A null view model leaves the
        // handler null and clears the listener.
        if ((6 & dirtyFlags) != 0 && uiModeSwitcherViewModel != null) {
            saveClickHandler = this.saveClickHandler;
            if (saveClickHandler == null) {
                saveClickHandler = new SaveClickHandler();
                this.saveClickHandler = saveClickHandler;
            }
            saveClickHandler = saveClickHandler.withValue(uiModeSwitcherViewModel);
        } else {
            saveClickHandler = null;
        }
        // Fixed button setup (enabled, not loading, save text, primary style) applied only when bit
        // 4 is set.
        if ((dirtyFlags & 4) != 0) {
            this.emptyState.setEnabled(Boolean.valueOf(true));
            this.emptyState.setLoading(Boolean.valueOf(false));
            this.emptyState.setText(getRoot().getResources().getString(R.string.conversation_speed_save));
            this.emptyState.setActionHandler(ButtonStyle.PRIMARY);
        }
        if ((6 & dirtyFlags) != 0) {
            this.emptyState.setClickListener(saveClickHandler);
        }
        executeBindingsOn(this.emptyState);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with field id 0 is handled; it sets bit 1, which makes
        // hasPendingBindings report true but is not tested in executeBindings.
        if (localFieldId != 0) {
            return false;
        }
        LottieTextBinding loadingButton = (LottieTextBinding) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = 1 | this.mDirtyFlags;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // No variable ids are accepted here; the view model must be supplied through setItems.
        return false;
    }

    @Override
    public final void setItems(UiModeSwitcherViewModel uiModeSwitcherViewModel) {
        this.mItems = uiModeSwitcherViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(50);
        requestRebind();
    }
}

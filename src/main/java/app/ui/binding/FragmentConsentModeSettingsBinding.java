/*
 * Binds the consent-mode settings layout to a ConsentModeContract. The view model's isEnabled
 * StateFlow drives setLoading on an included loading-button binding, and a reused click handler
 * routes button clicks to onSaveButtonClicked. setViewModel, flow emissions and invalidateAll each
 * OR a bit into dirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the lock and applies only the parts they select, and finally executes the included
 * binding. Bit 1 is a change in the button binding, 2 a flow emission, 4 a new view model and 8 a
 * full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.consent.ConsentModeContract;
import app.model.ButtonStyle;

import com.application.xeropan.R;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlow;

public final class FragmentConsentModeSettingsBinding
        extends ItemListBinding {

    /**
     * Five binding slots: 0 is the root, 1 is the included loading_button binding, and 2 to 4 are
     * the id-mapped children registered below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;

    static {
        String[] includeNames = new String[]{"loading_button"};
        sIncludes.setIncludes(0, includeNames, new int[]{1}, new int[]{R.layout.loading_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drag_handle_view, 2);
        sViewsWithIds.put(com.appsflyer.R.id.title, 3);
        sViewsWithIds.put(R.id.item_list, 4);
    }

    private SaveButtonClickHandler saveButtonClickHandler;
    @NonNull
    private final ConstraintLayout constraintLayout;
    private long dirtyFlags = -1L;

    public FragmentConsentModeSettingsBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    // Receives the views of the layout, mapped once before the super constructor runs.
    private FragmentConsentModeSettingsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 4 is the RecyclerView and slot 1 is the included button binding; both are handed to
        // ItemListBinding.
        super(view, (RecyclerView) bindings[4], (LottieTextBinding) bindings[1], bindingComponent);
        View dragHandleView = (View) bindings[2];
        TextView titleView = (TextView) bindings[3];
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        // Makes this binding the container of the included one, so the child's rebind requests go
        // through this parent.
        this.setContainedBinding(this.loadingButton);
        view.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 8, so the first executeBindings runs every branch, because 8 falls
        // inside the masks 14, 12 and 8.
        this.invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false because no variable id is handled here; the view model arrives only
        // through setViewModel.
        return false;
    }

    @Override
    public final void setViewModel(ConsentModeContract viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(50);
        this.requestRebind();
    }

    /**
     * Handles changes reported for local field 0, the included button binding. Only field id 0
     * sets bit 1 and returns true; any other id returns false.
     */
    public final boolean onViewModelChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes the bits and clears them under the lock, so bits set by another thread during
            // this pass are kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ConsentModeContract consentModeContract = this.viewModel;
        Boolean enabled = null;
        // Mask 14 holds bits 2, 4 and 8, so a flow emission, a new view model or a full
        // invalidation all re-read the enabled value. For example, after only an emission
        // dirtyFlags is 2: 2 & 14 = 2 reruns this part, while 2 & 12 = 0 leaves the click listener
        // as it is.
        long enabledChanged = dirtyFlags & 14L;
        SaveButtonClickHandler saveButtonClickHandler = null;
        if (enabledChanged != 0L) {
            // With no view model the handler stays null, and that null is what setClickListener
            // receives below.
            if ((dirtyFlags & 12L) != 0L && consentModeContract != null) {
                saveButtonClickHandler = this.saveButtonClickHandler;
                // One handler is created lazily and reused, then rebound each time to the current
                // view model.
                if (saveButtonClickHandler == null) {
                    saveButtonClickHandler = new SaveButtonClickHandler();
                    this.saveButtonClickHandler = saveButtonClickHandler;
                }
                saveButtonClickHandler.bind(consentModeContract);
            }
            StateFlow<Boolean> enabledFlow = consentModeContract != null ? consentModeContract.isEnabled() : null;
            // Registers the flow as local field 1, so its emissions reach onFieldChange and set
            // bit 2. A null flow leaves enabled null.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, enabledFlow);
            if (enabledFlow != null) {
                enabled = enabledFlow.getValue();
            }
        }
        // The fixed label, enabled state and style are applied only when bit 8 is set.
        if ((dirtyFlags & 8L) != 0L) {
            this.loadingButton.setEnabled(Boolean.TRUE);
            this.loadingButton.setText(this.getRoot().getResources().getString(R.string.save_button_label));
            this.loadingButton.setActionHandler(ButtonStyle.PRIMARY);
        }
        if (enabledChanged != 0L) {
            this.loadingButton.setLoading(enabled);
        }
        if ((dirtyFlags & 12L) != 0L) {
            this.loadingButton.setClickListener(saveButtonClickHandler);
        }
        // Runs every time, so pending work in the included binding is applied even when none of
        // this binding's bits were set.
        executeBindingsOn(this.loadingButton);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Also counts as pending when only the included binding has work.
        if (this.loadingButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.loadingButton.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                object = (LottieTextBinding) object;
                return this.onViewModelChanged(fieldId);
            }
            case 1: {
                // Local field 1 is the enabled StateFlow registered in executeBindings, and field
                // id 0 marks bit 2.
                object = (StateFlow) object;
                switch (fieldId) {
                    case 0: {
                        synchronized (this) {
                            this.dirtyFlags |= 2L;
                        }
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Function0 adapter that turns a button click into a call on the bound view model; one
     * instance serves every rebind.
     */
    public static final class SaveButtonClickHandler
            implements Function0 {

        private ConsentModeContract value;

        public final SaveButtonClickHandler bind(ConsentModeContract value) {
            this.value = value;
            return this;
        }

        @Override
        public final Object invoke() {
            // Relies on bind having stored a view model; executeBindings calls bind before it
            // hands the handler out.
            this.value.onSaveButtonClicked();
            return null;
        }
    }
}

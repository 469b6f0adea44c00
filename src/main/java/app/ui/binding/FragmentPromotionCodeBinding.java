/*
 * Binds the promotion-code screen, which holds an included validation input (headerView) and an
 * included loading button. A full invalidation sets the input's hint, label, maximum length, input
 * type and required flag, and the button's text, style and click callback. The button's enabled
 * state follows a StateFlow from the view model, which is re-registered whenever the view model
 * changes. A button click comes back to this binding's execute(), which forwards it to the view
 * model when one is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import app.callbacks.ActionFunction;

import com.application.xeropan.R;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function0;

import app.model.ButtonStyle;

import app.promotion.PromotionCodeViewModel;

public final class FragmentPromotionCodeBinding extends HeaderBinding implements ActionFunction.Action {

    /**
     * Includes
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * ViewsWithIds
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots. setIncludes puts validation_input at slot 1 and loading_button at slot 2,
        // both under the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        String[] includeLayoutNames = {"validation_input", "loading_button"};
        final int[] indexNumbers = {1, 2};
        final int[] intArray = {R.layout.validation_input, R.layout.loading_button};
        sIncludes.setIncludes(0, includeLayoutNames, indexNumbers, intArray);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drag_handle_view, 3);
        sViewsWithIds.put(com.appsflyer.R.id.title, 4);
    }

    /**
     * Built once in the constructor and handed to the button on each full bind.
     */
    private final Function0 redeemCallback;

    /**
     * DirtyFlags
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootView;

    public FragmentPromotionCodeBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentPromotionCodeBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 1 becomes headerView and slot 2 becomes loadingButton.
        super(bindingComponent, root, (ItemEditFieldBinding) bindings[1], (LottieTextBinding) bindings[2]);
        View view0 = (View) bindings[3];
        Object viewRoot = (TextView) bindings[4];

        setContainedBinding(this.headerView);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setContainedBinding(this.loadingButton);
        root.setTag(R.id.dataBinding, this);

        // Wraps this binding, which implements ActionFunction.Action, with id 1.
        this.redeemCallback = new ActionFunction(this, 1);

        // Flags start at -1. invalidateAll replaces them with 16 and also invalidates both
        // includes.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // super sets the owner on this binding only, so each include is given it by hand.
        this.headerView.setLifecycleOwner(lifecycleOwner);
        this.loadingButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id. The view model is set only through setViewModel.
        return false;
    }

    @Override
    public void setViewModel(@Nullable PromotionCodeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is inside mask 0x1c, so the enabled flow is re-read and re-registered for the
            // new view model.
            this.mDirtyFlags |= 8;
        }
        // Notifies observers of property id 50, then schedules executeBindings.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    public boolean onValidationInputChanged(int fieldId) {
        // Only field id 0 marks the binding dirty. Any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    private boolean onObserveButtonEnabledChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 4 is set by emissions of the flow registered at local id 2, and it also
                    // selects mask 0x1c.
                    this.mDirtyFlags |= 4;
                }
                return true;
            }
        }
        return false;
    }

    public boolean onButtonChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    @Override
    public void execute() {
        // Guards against a null view model, so a click before setViewModel does nothing.
        if (viewModel != null) {
            viewModel.onRedeemCodeClicked();
        }
    }

    @Override
    public void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock. A change during binding sets fresh
            // bits and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Boolean observeButtonEnabled = null;

        StateFlow<Boolean> observeButtonEnabledFlow = null;

        PromotionCodeViewModel viewModel = this.viewModel;
        // 0x1c is 4|8|16: a flow emission, a new view model, or a full invalidation.
        if ((dirtyFlags & 0x1cL) != 0L) {

            if (viewModel != null) {
                observeButtonEnabledFlow = viewModel.observeButtonEnabled();
            }
            // Registers the current flow at local id 2, or drops the registration when the flow is
            // null.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, observeButtonEnabledFlow);

            if (observeButtonEnabledFlow != null) {
                observeButtonEnabled = observeButtonEnabledFlow.getValue();
            }
        }
        // Bit 16 comes only from invalidateAll, so this static setup runs once per full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.headerView.setPlaceholder(getRoot().getResources().getString(R.string.coupon_code_input_hint));
            this.headerView.setMaxLength(getRoot().getResources().getInteger(R.integer.promotion_code_max_length));
            this.headerView.setRequired(false);
            // 1 is InputType.TYPE_CLASS_TEXT, plain text input.
            this.headerView.setInputType(1);
            this.headerView.setLabel(getRoot().getResources().getString(R.string.promotion_code_input));
            this.loadingButton.setLoading(false);
            this.loadingButton.setText(getRoot().getResources().getString(R.string.promotion_code_button));
            this.loadingButton.setClickListener(this.redeemCallback);
            this.loadingButton.setActionHandler(ButtonStyle.PRIMARY);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {

            // The value is null when there is no view model or no flow.
            this.loadingButton.setEnabled(observeButtonEnabled);
        }
        // Runs after the includes' values are set, so they bind them in this same pass.
        executeBindingsOn(this.headerView);
        executeBindingsOn(this.loadingButton);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen also counts as pending while either include has work left.
        if (this.headerView.hasPendingBindings()) {
            return true;
        }
        if (this.loadingButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 16, which mask 0x1c also contains, so every block runs.
            this.mDirtyFlags = 16;
        }
        this.headerView.invalidateAll();
        this.loadingButton.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 2 is the enabled-flow registration. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onValidationInputChanged(fieldId);
            case 1:
                return onButtonChanged(fieldId);
            case 2:
                return onObserveButtonEnabledChanged(fieldId);
        }
        return false;
    }
}

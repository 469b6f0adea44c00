/*
 * Keeps the institutional login screen in sync with its view model. Two included loading-button
 * bindings, a title, and the secondary button's visibility follow the view model's step StateFlow.
 * The left button's enabled flag follows a second StateFlow. setViewModel or a flow emission sets
 * dirty bits. executeBindings then re-reads and re-registers the matching flows so later emissions
 * come back through onFieldChange, pushes values to the views, and executes both includes. Clicks
 * reach the view model through two reusable Function0 handlers, and the lifecycle owner is
 * forwarded to both includes.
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

import app.ui.bindings.ViewExtensionsKt;

import com.application.xeropan.R;
import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginStep;

import kotlinx.coroutines.flow.StateFlow;

import di.institutional.InstitutionalLoginViewModel;

import kotlin.jvm.functions.Function0;

import app.model.ButtonStyle;

/**
 * Binds the institutional login screen: two included loading buttons, a message view driven by the
 * current step, and the left button's enabled flag driven by the pro flag. Dirty bits are 2 for the
 * step flow, 4 for the pro flow, 16 for the view model and 32 for a full invalidation. Bits 1 and
 * 8 are set only by change callbacks.
 */
public final class FragmentInstitutionalLoginBinding extends InstitutionalLoginBinding {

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
        // Five slots. setIncludes attaches both loading_button includes under the root (slot 0),
        // at slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        String[] includeLayoutNames = {"loading_button", "loading_button"};
        final int[] indexNumbers = {2, 3};
        final int[] intArray = {R.layout.loading_button, R.layout.loading_button};
        sIncludes.setIncludes(0, includeLayoutNames, indexNumbers, intArray);
        sViewsWithIds = new SparseIntArray();
        // The description view takes slot 4.
        sViewsWithIds.put(R.id.description, 4);
    }

    /**
     * Each handler is created on first need in executeBindings and reused afterwards. Only the
     * view model it targets changes.
     */
    private PrimaryButtonClickHandler primaryButtonClickHandler;
    private SecondaryButtonClickHandler secondaryButtonClickHandler;

    /**
     * DirtyFlags
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootView;

    public FragmentInstitutionalLoginBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 is a TextView, 2 and 3 are the included buttons, and 4 is
        // the description.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentInstitutionalLoginBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[4], (LottieTextBinding) bindings[3], (LottieTextBinding) bindings[2], (TextView) bindings[1]);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);

        // Links each include as a child of this binding.
        setContainedBinding(this.leftButton);

        setContainedBinding(this.rightButton);
        this.messageView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Flags start at -1. invalidateAll replaces them with 32 and invalidates both includes.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // super sets the owner only on this binding, so each include is given it by hand.
        this.rightButton.setLifecycleOwner(lifecycleOwner);
        this.leftButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id. The view model is set only through setViewModel.
        return false;
    }

    @Override
    public void setViewModel(@Nullable InstitutionalLoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 16 is inside the 0x32, 0x34 and 0x30 masks. So a new view model refreshes the
            // step, the enabled flag and both click handlers.
            this.mDirtyFlags |= 16;
        }
        // Notifies observers of property id 50, then schedules executeBindings.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    public boolean onPrimaryButtonChanged(int fieldId) {
        // Only field id 0 marks the binding dirty. Any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    public boolean onStepChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 2 selects the step block (mask 0x32) on the next pass.
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    public boolean onLoadingChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 4 is the bit for the flow registered at local id 2, and selects mask 0x34.
                this.mDirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock. A change during binding sets new bits
            // and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        InstitutionalLoginViewModel viewModel = this.viewModel;

        PrimaryButtonClickHandler viewModelOnPrimaryButtonClickedViewModelLoggerViewModel = null;
        int stepTextRes = 0;

        Boolean isPro = null;
        SecondaryButtonClickHandler viewModelShowError = null;

        Integer stepSecondaryButtonLabel = null;

        StateFlow<InstitutionalLoginStep> stepFlow = null;
        InstitutionalLoginStep step = null;

        // 0x36 is 2|4|16|32. For example, setViewModel alone leaves the flags at 16, and all three
        // inner blocks run.
        if ((dirtyFlags & 0x36L) != 0L) {

            if ((dirtyFlags & 0x32L) != 0L) {

                if (viewModel != null) {
                    stepFlow = viewModel.getStep();
                }
                // Re-registering at local id 1 moves observation to the current view model's flow,
                // or drops it when the flow is null. Later step emissions then arrive as
                // onFieldChange(1, ...).
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, stepFlow);

                if (stepFlow != null) {
                    step = stepFlow.getValue();
                }

                // With no step, the label stays null and the title resource id stays 0.
                if (step != null) {
                    stepSecondaryButtonLabel = step.getSecondaryButtonLabel();
                    stepTextRes = step.getTitleRes();
                }
            }

            if ((dirtyFlags & 0x34L) != 0L) {

                StateFlow<Boolean> isProFlow = null;
                if (viewModel != null) {
                    isProFlow = viewModel.isPrimaryButtonEnabled();
                }
                // Local id 2. Emissions from this flow go to onLoadingChanged.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, isProFlow);

                if (isProFlow != null) {
                    isPro = isProFlow.getValue();
                }
            }

            // The handlers are rebuilt only on a view model change or a full invalidation.
            if ((dirtyFlags & 0x30L) != 0L) {

                if (viewModel != null) {

                    if (this.primaryButtonClickHandler == null) {
                        this.primaryButtonClickHandler = new PrimaryButtonClickHandler();
                    }
                    // setViewModel returns the same handler, so the listener object passed to the
                    // button stays stable.
                    viewModelOnPrimaryButtonClickedViewModelLoggerViewModel = this.primaryButtonClickHandler.setViewModel(viewModel);
                    if (this.secondaryButtonClickHandler == null) {
                        this.secondaryButtonClickHandler = new SecondaryButtonClickHandler();
                    }
                    viewModelShowError = this.secondaryButtonClickHandler.setViewModel(viewModel);
                }
            }
        }
        if ((dirtyFlags & 0x34L) != 0L) {

            // isPro is null when there is no view model or no flow.
            this.leftButton.setEnabled(isPro);
        }
        // Bit 32 comes only from invalidateAll, so this fixed initial state is applied once per
        // full rebind. The right button is always enabled.
        if ((dirtyFlags & 0x20L) != 0) {

            this.leftButton.setLoading(false);
            this.leftButton.setActionHandler(ButtonStyle.PRIMARY);
            this.rightButton.setEnabled(true);
            this.rightButton.setLoading(false);
            this.rightButton.setActionHandler(ButtonStyle.SECONDARY);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.leftButton.setClickListener(viewModelOnPrimaryButtonClickedViewModelLoggerViewModel);
            this.rightButton.setClickListener(viewModelShowError);
        }
        // The secondary label, null without a step, decides the right button root's visibility.
        if ((dirtyFlags & 0x32L) != 0L) {

            ViewExtensionsKt.setVisibleIfNotNull(this.rightButton.getRoot(), stepSecondaryButtonLabel);
            this.titleView.setText(stepTextRes);
        }
        // Runs after the includes' values are set, so they bind them in this same pass.
        executeBindingsOn(this.rightButton);
        executeBindingsOn(this.leftButton);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.rightButton.hasPendingBindings()) {
            return true;
        }
        if (this.leftButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 32, which every mask above contains, so a full pass runs.
            this.mDirtyFlags = 32;
        }
        this.rightButton.invalidateAll();
        this.leftButton.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 1 and 2 are the StateFlow registrations from executeBindings. Any id other
        // than 0 to 3 returns false.
        switch (localFieldId) {
            case 0:
                return onPrimaryButtonChanged(fieldId);
            case 1:
                return onStepChanged(fieldId);
            case 2:
                return onLoadingChanged(fieldId);
            case 3:
                return onFieldChange_leftButton(object, fieldId);
        }
        return false;
    }

    private boolean onFieldChange_leftButton(Object childReference, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Adapts the click to the Kotlin Function0 type the button listener takes, and always returns
     * null. setViewModel must come before invoke, because invoke dereferences the stored value.
     */
    public static final class PrimaryButtonClickHandler implements Function0 {

        @Nullable
        private InstitutionalLoginViewModel value;

        public PrimaryButtonClickHandler setViewModel(InstitutionalLoginViewModel value) {
            this.value = value;
            return this;
        }

        @Override
        public Object invoke() {
            this.value.onPrimaryButtonClicked();
            return null;
        }
    }

    /**
     * Same pattern as the primary handler, but it calls the view model's secondary-click method.
     */
    public static final class SecondaryButtonClickHandler implements Function0 {

        @Nullable
        private InstitutionalLoginViewModel value;

        public SecondaryButtonClickHandler setViewModel(InstitutionalLoginViewModel value) {
            this.value = value;
            return this;
        }

        @Override
        public Object invoke() {
            this.value.onSecondaryButtonClicked();
            return null;
        }
    }
}

/*
 * Keeps the update-version screen in sync with its view model. The message text and the primary
 * button's label each follow a StateFlow, and the button's click is forwarded to the view model
 * through one reusable handler. setViewModel or a flow emission sets dirty bits. executeBindings
 * takes those bits, re-reads and re-registers only the flows whose masks match, pushes the values
 * to the views, and then executes the included button binding. A full invalidation also puts the
 * button into a fixed enabled, not-loading, primary-style state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import adapters.TextBindingAdapter;

import com.application.xeropan.R;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function0;

import app.model.ButtonStyle;

import app.updateversion.UpdateVersionViewModel;

public final class FragmentUpdateVersionBinding extends FooterBinding {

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
        // Four slots: 0 is the root, 1 is the message TextView, 2 is the included loading button
        // and 3 is the illustration image. setIncludes attaches the include under slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        String[] includeLayoutNames = {"loading_button"};
        final int[] indexNumbers = {2};
        final int[] intArray = {R.layout.loading_button};
        sIncludes.setIncludes(0, includeLayoutNames, indexNumbers, intArray);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.illustration, 3);
    }

    /**
     * Created on first need in executeBindings and kept afterwards. Later passes only swap the
     * view model inside it, so the listener object stays the same.
     */
    private IllustrationButtonClickHandler illustrationButtonClickHandler;

    /**
     * DirtyFlags
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootView;

    public FragmentUpdateVersionBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentUpdateVersionBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 2 becomes loadingButton and slot 1 becomes messageView.
        super(bindingComponent, root, (LottieTextBinding) bindings[2], (TextView) bindings[1]);
        View viewRoot = (ImageView) bindings[3];
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);

        // Links the include as a child of this binding.
        setContainedBinding(this.loadingButton);
        this.messageView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Flags start at -1. invalidateAll replaces them with 16 and also invalidates the include.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // super sets the owner on this binding only, so it is forwarded to the include by hand.
        this.loadingButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id. The view model is set only through setViewModel.
        return false;
    }

    @Override
    public void setViewModel(@Nullable UpdateVersionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is inside the 0x1a, 0x1c and 0x18 masks. So a new view model re-reads the
            // message, re-reads the label and rebuilds the click handler.
            this.mDirtyFlags |= 8;
        }
        // Notifies observers of property id 50, then schedules executeBindings.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    public boolean onLoadingButtonChanged(int fieldId) {
        // Only field id 0 sets a bit. Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    public boolean onTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 2 is in mask 0x1a only, so the next pass refreshes just the message.
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock. A change that arrives while binding
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String message = null;

        StateFlow<String> messageFlow = null;
        IllustrationButtonClickHandler viewModelOnPrimaryButtonClickedViewModelLoggerViewModel = null;

        UpdateVersionViewModel viewModel = this.viewModel;
        String primaryButtonLabel = null;

        StateFlow<String> primaryButtonLabelFlow = null;
        // 0x1e is 2|4|8|16. For example, a message emission sets only bit 2: the 0x1a block runs,
        // while the label block (0x1c) and the handler block (0x18) are skipped.
        if ((dirtyFlags & 0x1eL) != 0L) {

            if ((dirtyFlags & 0x1aL) != 0L) {

                if (viewModel != null) {
                    messageFlow = viewModel.getMessage();
                }
                // Registers the current message flow at local id 1, replacing the previous one, or
                // dropping it when the flow is null. Later emissions arrive as onFieldChange(1,
                // ...), which sets bit 2.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, messageFlow);

                if (messageFlow != null) {
                    message = messageFlow.getValue();
                }
            }

            if ((dirtyFlags & 0x1cL) != 0L) {

                if (viewModel != null) {
                    primaryButtonLabelFlow = viewModel.getPrimaryButtonLabel();
                }
                // Registers the label flow at local id 2. Its emissions go to
                // onFieldChange_loadingButton, which sets bit 4.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, primaryButtonLabelFlow);

                if (primaryButtonLabelFlow != null) {
                    primaryButtonLabel = primaryButtonLabelFlow.getValue();
                }
            }

            if ((dirtyFlags & 0x18L) != 0L) {

                // With no view model the listener stays null, so the button's click listener is
                // cleared.
                if (viewModel != null) {

                    if (this.illustrationButtonClickHandler == null) {
                        this.illustrationButtonClickHandler = new IllustrationButtonClickHandler();
                    }
                    viewModelOnPrimaryButtonClickedViewModelLoggerViewModel = this.illustrationButtonClickHandler.setViewModel(viewModel);
                }
            }
        }
        // Bit 16 comes only from invalidateAll, so this fixed button state is applied only on a
        // full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.loadingButton.setEnabled(true);
            this.loadingButton.setLoading(false);
            this.loadingButton.setActionHandler(ButtonStyle.PRIMARY);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {

            // The label is null when there is no view model or no flow.
            this.loadingButton.setText(primaryButtonLabel);
        }
        if ((dirtyFlags & 0x18L) != 0L) {

            this.loadingButton.setClickListener(viewModelOnPrimaryButtonClickedViewModelLoggerViewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {

            // The message is null when there is no view model or the flow is absent.
            TextBindingAdapter.setText(this.messageView, message);
        }
        // Runs after the button's values are set, so the include binds them in this same pass.
        executeBindingsOn(this.loadingButton);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen also counts as pending while the included button has work left.
        if (this.loadingButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing into them. Every mask above contains 16, so
            // every block runs.
            this.mDirtyFlags = 16;
        }
        this.loadingButton.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 1 and 2 are the two StateFlow registrations made in executeBindings. Any other
        // id returns false.
        switch (localFieldId) {
            case 0:
                return onLoadingButtonChanged(fieldId);
            case 1:
                return onTextChanged(fieldId);
            case 2:
                return onFieldChange_loadingButton(object, fieldId);
        }
        return false;
    }

    /**
     * Bit 4 selects only the label block (0x1c).
     */
    private boolean onFieldChange_loadingButton(Object childReference, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Adapts the click to the Kotlin Function0 type the button's listener takes, and always
     * returns null. setViewModel must have been called before invoke, because invoke dereferences
     * the stored value.
     */
    public static final class IllustrationButtonClickHandler implements Function0 {

        @Nullable
        private UpdateVersionViewModel value;

        public IllustrationButtonClickHandler setViewModel(UpdateVersionViewModel value) {
            this.value = value;
            return this;
        }

        @Override
        public Object invoke() {
            this.value.onPrimaryButtonClicked();
            return null;
        }
    }
}

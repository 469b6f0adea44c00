/*
 * Binds an offboarding result screen: three text views and two included loading buttons follow an
 * OffboardingView's StateFlows, and the buttons' clicks go to its onDismiss and onRestart.
 * setResultModel stores the model and marks it replaced. executeBindings then reads each flow,
 * registers it under a field id so later emissions come back through onFieldChange as single dirty
 * bits, and writes the values to the views. The two click actions are nested Function0 classes
 * created lazily and rebound to whichever model is current. All dirty bits share one lock, and
 * each pass also flushes both included bindings, whose lifecycle owner and invalidation follow
 * this binding's.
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

import com.application.xeropan.R;

import dktoffboarding.OffboardingView;
import app.model.ButtonStyle;
import app.ui.bindings.ViewExtensionsKt;
import kotlinx.coroutines.flow.StateFlow;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.functions.Function0;

/**
 * Binds the offboarding result layout to an OffboardingView: text comes from its flows, and it has
 * click actions and two included loading buttons. Bits in mDirtyFlags: 0x1 left button, 0x2
 * dktLoginEnabled, 0x4 secondaryLabel, 0x8 title, 0x10 description, 0x20 primaryLabel, 0x40 right
 * button, 0x80 resultModel replaced, 0x100 full refresh.
 */
public final class FragmentDktOffboardingBinding extends DktOffboardingBinding {

    /**
     * Shared by all instances and passed to mapBindings with the id table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created the first time i() needs it and reused after that; only the model it is bound to
     * changes.
     */
    private PrimaryClickAction mViewModelOnPrimaryButtonClickedKotlinJvmFunctionsFunction0;
    /**
     * Reused in the same lazy way as the primary action, and bound to the model whose onRestart a
     * click calls.
     */
    private SecondaryClickAction mViewModelOnSecondaryButtonClickedKotlinJvmFunctionsFunction0;
    /**
     * Read and written only under the instance lock; i() takes and clears it in one step.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // Seven slots, the same count the public constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Slots 4 and 5 are listed with the loading_button layout and names. The constructor reads
        // them as leftButton and rightButton, and slot 3 as buttonsLayout.
        sIncludes.setIncludes(3,
            new String[] {"loading_button", "loading_button"},
            new int[] {4, 5},
            new int[] {R.layout.loading_button, R.layout.loading_button});
        sViewsWithIds = new SparseIntArray();
        // Slot 6 is kept only by id; no bound value reaches it.
        sViewsWithIds.put(R.id.illustration, 6);
    }

    public FragmentDktOffboardingBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 covers slots 0 to 6, the highest index the constructor reads or the tables above list.
        // A new view means raising this and the IncludedLayouts size together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 3 is the buttons layout, slots 1 and 2 are text views, and slots 4 and 5 are the left
     * and right button includes; the superclass stores them as the fields used below.
     */
    private FragmentDktOffboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[3], (TextView) bindings[2],
            (LoadingButtonBinding) bindings[4], (LoadingButtonBinding) bindings[5], (TextView) bindings[1]);
        // All bits are set here, but r() below replaces them with 0x100 alone.
        mDirtyFlags = -1;

        this.resultCard.setTag(null);
        this.resultTitle.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        // Links each include to this binding as its container.
        setContainedBinding(this.leftButton);
        setContainedBinding(this.rightButton);
        this.resultSubtitle.setTag(null);
        // The dataBinding tag is where the library looks up a binding from its root view.
        root.setTag(R.id.dataBinding, this);

        // Starts from 0x100, so the first pass runs every block.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object var) {
        // Takes no variables by id, so the model arrives only through setResultModel.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own bits are checked under the lock and the included buttons after it is released. Any
        // one of the three being dirty is enough.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (leftButton.hasPendingBindings()) {
            return true;
        }
        if (rightButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so pending field bits are dropped; 0x100 passes every
            // mask in i() anyway.
            mDirtyFlags = 0x100L;
        }
        // Both includes are invalidated along with this binding, so their own setup reruns on the
        // same pass.
        leftButton.invalidateAll();
        rightButton.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object resultModelFlowCanBeGone, int localFieldVariableId) {
        // Field ids 1 to 5 must match the ids passed with each flow in i(); 0 and 6 are the two
        // button bindings. Only variable id 0 sets a bit; any other id returns false and sets
        // nothing.
        switch (localFieldId) {
            case 0 : {
                // The choice rests on the variable id alone; bit 0x1 is set only when it is 0.
                LoadingButtonBinding changedLeftButton = (LoadingButtonBinding) resultModelFlowCanBeGone;
                return onChangeLeftButton(localFieldVariableId);
            }
            case 1 : {
                StateFlow changedFlow = (StateFlow) resultModelFlowCanBeGone;
                return onChangeResultModelDktLoginEnabled(localFieldVariableId);
            }
            case 2 : {
                StateFlow changedFlow = (StateFlow) resultModelFlowCanBeGone;
                return onChangeResultModelSecondaryLabel(localFieldVariableId);
            }
            case 3 : {
                StateFlow changedFlow = (StateFlow) resultModelFlowCanBeGone;
                return onChangeResultModelTitle(localFieldVariableId);
            }
            case 4 : {
                StateFlow changedFlow = (StateFlow) resultModelFlowCanBeGone;
                return onChangeResultModelDescription(localFieldVariableId);
            }
            case 5 : {
                StateFlow changedFlow = (StateFlow) resultModelFlowCanBeGone;
                return onChangeResultModelPrimaryLabel(localFieldVariableId);
            }
            case 6 : {
                LoadingButtonBinding changedRightButton = (LoadingButtonBinding) resultModelFlowCanBeGone;
                // Written out here instead of in a helper, but the rule is the same: id 0 sets the
                // right button bit 0x40.
                if (localFieldVariableId == 0) {
                    synchronized (this) {
                            mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Same shape for every change handler below: variable id 0 sets one bit and returns true, and
     * any other id is ignored.
     */
    public final boolean onChangeLeftButton(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 selects the blocks that read description again and write it to its text view.
     */
    public final boolean onChangeResultModelDescription(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 reruns the dktLoginEnabled read and the right button's enabled state.
     */
    public final boolean onChangeResultModelDktLoginEnabled(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 reruns the primaryLabel read and the left button's text.
     */
    public final boolean onChangeResultModelPrimaryLabel(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 reruns the secondaryLabel read and the right button's text.
     */
    public final boolean onChangeResultModelSecondaryLabel(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 reruns the title read and the text set on resultSubtitle.
     */
    public final boolean onChangeResultModelTitle(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The includes get the same owner, so they observe under this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.leftButton.setLifecycleOwner(lifecycleOwner);
        this.rightButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setResultModel(OffboardingView resultModel) {
        this.mResultModel = resultModel;
        synchronized (this) {
            // 0x80 is in every mask in i(), so a new model re-reads all five flows and rebinds
            // both click actions.
            mDirtyFlags |= 0x80L;
        }
        // Announces property 50 to observers before scheduling the rebind.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * Applies pending changes. With 0x100 or 0x80 every block runs; a single flow bit only touches
     * its own views.
     */
    @Override
    public final void executeBindings() {
        // Each view write below uses the same mask as the read that fills its local, so a skipped
        // read never pushes one of these initial nulls to a view.
        String resultModelSecondaryLabelGetValue = null;
        StateFlow<Boolean> resultModelDktLoginEnabled = null;
        SecondaryClickAction resultModelSecondaryLabelForHandlerKotlinJv = null;
        StateFlow<String> resultModelTitle = null;
        StateFlow<String> resultModelSecondaryLabel = null;
        String resultModelDescriptionGetValue = null;
        StateFlow<String> resultModelDescription = null;
        StateFlow<String> resultModelPrimaryLabel = null;
        String resultModelTitleGetValue = null;
        String resultModelPrimaryLabelGetValue = null;
        Boolean resultModelDktLoginEnabledGetValue = null;
        PrimaryClickAction resultModelPrimaryLabelForHandlerKotlinJv = null;
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a change that arrives during the pass sets
        // a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the flags are cleared, so the whole pass works with one model even if
        // setResultModel runs meanwhile.
        OffboardingView resultModel = this.mResultModel;

        // 0x1be is 0x2|0x4|0x8|0x10|0x20|0x80|0x100, every bit that needs model reads. The button
        // bits 0x1 and 0x40 skip this whole section.
        if ((dirtyFlags & 0x1beL) != 0) {


                // Each block uses its own bit plus 0x180. Example: a title change sets only 0x8.
                // Because 0x8 & 0x188 != 0 the title block runs, while 0x8 & 0x184 == 0 skips
                // secondaryLabel.
                if ((dirtyFlags & 0x182L) != 0) {

                        // A null model leaves the flow and its value null, so the views below are
                        // given null.
                        if (resultModel != null) {
                            // read resultModel.dktLoginEnabled
                            resultModelDktLoginEnabled = resultModel.getDktLoginEnabled();
                        }
                        // Id 1 here must match case 1 in u().
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, resultModelDktLoginEnabled);


                    if (resultModelDktLoginEnabled != null) {
                        // read resultModel.dktLoginEnabled.getValue()
                        resultModelDktLoginEnabledGetValue = resultModelDktLoginEnabled.getValue();
                    }
                }
                if ((dirtyFlags & 0x184L) != 0) {

                        if (resultModel != null) {
                            // read resultModel.secondaryLabel
                            resultModelSecondaryLabel = resultModel.getSecondaryLabel();
                        }
                        // Id 2 pairs with case 2 in onFieldChange; registering again with a
                        // different flow makes it the one observed under that id.
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, resultModelSecondaryLabel);


                    if (resultModelSecondaryLabel != null) {
                        // read resultModel.secondaryLabel.getValue()
                        resultModelSecondaryLabelGetValue = resultModelSecondaryLabel.getValue();
                    }
                }
                if ((dirtyFlags & 0x188L) != 0) {

                        if (resultModel != null) {
                            // read resultModel.title
                            resultModelTitle = resultModel.getTitle();
                        }
                        // Id 3 pairs with case 3, the title change handler.
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, resultModelTitle);


                    if (resultModelTitle != null) {
                        // read resultModel.title.getValue()
                        resultModelTitleGetValue = resultModelTitle.getValue();
                    }
                }
                if ((dirtyFlags & 0x190L) != 0) {

                        if (resultModel != null) {
                            // read resultModel.description
                            resultModelDescription = resultModel.getDescription();
                        }
                        // Id 4 pairs with case 4, the description change handler.
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, resultModelDescription);


                    if (resultModelDescription != null) {
                        // read resultModel.description.getValue()
                        resultModelDescriptionGetValue = resultModelDescription.getValue();
                    }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {

                        if (resultModel != null) {
                            // read resultModel.primaryLabel
                            resultModelPrimaryLabel = resultModel.getPrimaryLabel();
                        }
                        // Id 5 pairs with case 5, the primaryLabel change handler.
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, resultModelPrimaryLabel);


                    if (resultModelPrimaryLabel != null) {
                        // read resultModel.primaryLabel.getValue()
                        resultModelPrimaryLabelGetValue = resultModelPrimaryLabel.getValue();
                    }
                }

            // With no model both actions stay null, and null listeners are set below.
            if ((dirtyFlags & 0x180L) != 0 && resultModel != null) {
                // read (resultModel::onDismiss)
                resultModelPrimaryLabelForHandlerKotlinJv = this.mViewModelOnPrimaryButtonClickedKotlinJvmFunctionsFunction0;
                // One action object per binding is reused; bind() only swaps the model it forwards
                // to.
                if (resultModelPrimaryLabelForHandlerKotlinJv == null) {
                    resultModelPrimaryLabelForHandlerKotlinJv = new PrimaryClickAction();
                    this.mViewModelOnPrimaryButtonClickedKotlinJvmFunctionsFunction0 = resultModelPrimaryLabelForHandlerKotlinJv;
                }
                // bind() points the cached action at this pass's model, so a click after a model
                // swap reaches the new model.
                resultModelPrimaryLabelForHandlerKotlinJv.bind(resultModel);
                // read (resultModel::onRestart)
                resultModelSecondaryLabelForHandlerKotlinJv = this.mViewModelOnSecondaryButtonClickedKotlinJvmFunctionsFunction0;
                if (resultModelSecondaryLabelForHandlerKotlinJv == null) {
                    resultModelSecondaryLabelForHandlerKotlinJv = new SecondaryClickAction();
                    this.mViewModelOnSecondaryButtonClickedKotlinJvmFunctionsFunction0 = resultModelSecondaryLabelForHandlerKotlinJv;
                }
                resultModelSecondaryLabelForHandlerKotlinJv.bind(resultModel);
            }
        }
        // Example: a description emission sets 0x10 alone, and 0x10 & 0x190 is nonzero, so this
        // write runs while the other text writes are skipped.
        if ((dirtyFlags & 0x190L) != 0) {
            ViewExtensionsKt.setHtmlText(this.resultTitle, resultModelDescriptionGetValue);
        }
        // Fixed button setup runs only on a full refresh; a new model does not repeat it.
        if ((dirtyFlags & 0x100L) != 0) {

            // Fixed setup: the left button is enabled, not loading and primary, and the right
            // button is secondary; the right button's enabled state is set from dktLoginEnabled
            // further down.
            this.leftButton.setEnabled(true);
            this.leftButton.setLoading(false);
            this.leftButton.setActionHandler(ButtonStyle.PRIMARY);
            this.rightButton.setEnabled(true);
            this.rightButton.setActionHandler(ButtonStyle.SECONDARY);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.leftButton.setText(resultModelPrimaryLabelGetValue);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Set under the same mask as the action block, so listeners always track the current
            // model, or are null.
            this.leftButton.setClickListener(resultModelPrimaryLabelForHandlerKotlinJv);
            this.rightButton.setClickListener(resultModelSecondaryLabelForHandlerKotlinJv);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Runs on bit 0x2 or a model change, and passes the flow's current value straight to
            // the right button.
            this.rightButton.setEnabled(resultModelDktLoginEnabledGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.rightButton.setText(resultModelSecondaryLabelGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The title value goes to resultSubtitle through the standard TextView adapter, while
            // the description went through setHtmlText above.
            TextViewBindingAdapter.setText(this.resultSubtitle, resultModelTitleGetValue);
        }
        // Runs on every pass, whatever bits were set.
        executeBindingsOn(this.leftButton);
        executeBindingsOn(this.rightButton);
    }

    // Listener Stub Implementations
    public static final class PrimaryClickAction implements Function0 {
        /**
         * Holds the model from the last bind(); invoke() forwards to its onDismiss().
         */
        private OffboardingView value;
        /**
         * Only the target changes; the same instance stays set as the button's listener.
         */
        public final PrimaryClickAction bind(OffboardingView value) {
            this.value = value;
            return this;
        }
        @Override
        public final java.lang.Object invoke(){
            // Calls onDismiss on whatever model the last bind() stored.
            this.value.onDismiss();
            return null;
        }
    }
    /**
     * Same as PrimaryClickAction but forwards to onRestart().
     */
    public static final class SecondaryClickAction implements Function0 {
        /**
         * Holds the model from the last bind(); invoke() calls its onRestart().
         */
        private OffboardingView value;
        public final SecondaryClickAction bind(OffboardingView value) {
            this.value = value;
            return this;
        }
        @Override
        public final java.lang.Object invoke(){
            this.value.onRestart();
            return null;
        }
    }
}

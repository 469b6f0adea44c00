/*
 * Binds a level-chooser layout to a LevelChooserViewModel. Four StateFlows from the view model
 * drive the primary button's loading state, the secondary button's visibility, the drag handle's
 * visibility and the title text. Two reusable listener objects forward button clicks to the view
 * model. Each source owns one bit in a dirty-flag word. Every mask in executeBindings combines a
 * source's bit with the view-model bit 0x80 and the full-invalidation bit 0x100. Replacing the
 * view model or invalidating rebinds everything, while one flow emission rebinds only its own
 * views. The included drag handle and two loading buttons follow this binding's invalidation,
 * lifecycle owner and execution.
 */
package app.ui.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.library.baseAdapters.BR
import app.dashboard.levelchooser.LevelChooserViewModel
import app.model.ButtonStyle
import app.ui.bindings.setVisible
import app.ui.bindings.setVisibleOrInvisible
import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.StateFlow

class LevelChooserFragmentBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>,
) : LevelChooserFragmentBaseBinding(bindingComponent, root,
        os[3] as LottieTextBinding,
        os[2] as DragHandleBinding,
        os[5] as androidx.recyclerview.widget.RecyclerView,
        os[4] as LottieTextBinding,
        os[1] as android.widget.TextView
) {
    /**
     * Bits: 0x1 the flow under id 0, 0x2 primaryButton, 0x4 the user flow, 0x8 secondaryButton,
     * 0x10 dragHandle, 0x20 the flow under id 5, 0x40 the cancelable flow, 0x80 view model
     * replaced and 0x100 full invalidation. It starts at -1 and is reset to 0x100 by invalidateAll
     * in init.
     */
    private var mDirtyFlags: Long = -1
    private val container: androidx.constraintlayout.widget.ConstraintLayout
    /**
     * Both listeners are created on the first bind that has a view model and are afterwards only
     * re-pointed at the current one.
     */
    private var continueClickListener: ContinueClickListener?
    private var solvePlacementTestClickListener: SolvePlacementTestClickListener?
    public constructor(bindingComponent: DataBindingComponent?, root: View)
        : this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds))
    init {
        setContainedBinding(this.primaryButton)
        setContainedBinding(this.dragHandle)
        this.continueClickListener = null
        this.container = os[0] as androidx.constraintlayout.widget.ConstraintLayout
        this.container.setTag(null)
        setContainedBinding(this.secondaryButton)
        this.solvePlacementTestClickListener = null
        this.title.setTag(null)
        setRootTag(root)
        // Schedules the first full pass, which is the only one that sets the fixed button texts,
        // styles and enabled states.
        invalidateAll()
    }

    /**
     * Replaces the pending bits with 0x100, which every mask in executeBindings includes, and
     * invalidates the three included bindings, whose work runs through executeBindingsOn.
     */
    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L
        }
        dragHandle.invalidateAll()
        primaryButton.invalidateAll()
        secondaryButton.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work if this binding or any included binding has dirty bits. It checks this
     * binding first, then the drag handle, the primary button and the secondary button.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (dragHandle.hasPendingBindings()) {
            return true
        }
        if (primaryButton.hasPendingBindings()) {
            return true
        }
        if (secondaryButton.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Accepts no variable id; the view model arrives only through setViewModel.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        return false
    }

    /**
     * ORs in 0x80. With nothing pending, the flags become 0x80, which every flow mask (0x181,
     * 0x184, 0x1a0 and 0x1c0) matches. All four flows are read and registered again and both
     * listeners are re-pointed, but the 0x100 block is skipped.
     */
    override fun setViewModel(viewModel: LevelChooserViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        // BR id of the viewModel variable
        notifyPropertyChanged(50)
        super.requestRebind()
    }

    /**
     * Gives the included bindings the same lifecycle owner so that they observe under the same
     * lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: androidx.lifecycle.LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        dragHandle.setLifecycleOwner(lifecycleOwner)
        primaryButton.setLifecycleOwner(lifecycleOwner)
        secondaryButton.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Ids 0, 2, 5 and 6 match the updateStateFlowRegistration calls in executeBindings; ids 1, 3
     * and 4 are the included bindings. Any other id is ignored and returns false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelLoading(`object` as StateFlow<Boolean?>?, fieldId)
            }
            1 -> {
                return onChangePrimaryButton(`object` as LottieTextBinding?, fieldId)
            }
            2 -> {
                return onChangeViewModelUser(`object` as StateFlow<User?>?, fieldId)
            }
            3 -> {
                return onChangeSecondaryButton(`object` as LottieTextBinding?, fieldId)
            }
            4 -> {
                return onChangeDragHandle(`object` as DragHandleBinding?, fieldId)
            }
            5 -> {
                return onChangeViewModelPlacementEnabled(`object` as StateFlow<Boolean?>?, fieldId)
            }
            6 -> {
                return onChangeViewModelIsCancelable(`object` as StateFlow<Boolean?>?, fieldId)
            }
        }
        return false
    }
    /**
     * Changes to included bindings set 0x8, 0x10 or 0x2. None of these bits appears in any mask in
     * executeBindings, so they only cause a pass that ends by running the children's bindings.
     */
    private fun onChangeSecondaryButton(
        secondaryButton: LottieTextBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeDragHandle(dragHandle: DragHandleBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }
    private fun onChangePrimaryButton(
        primaryButton: LottieTextBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }
    /**
     * Each flow handler sets only its own bit for whole-value changes: 0x1 here, 0x20 for id 5,
     * 0x40 for the cancelable flow and 0x4 for the user flow.
     */
    private fun onChangeViewModelLoading(viewModelLoading: StateFlow<Boolean?>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelPlacementEnabled(viewModelPlacementEnabled: StateFlow<Boolean?>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelIsCancelable(cancelable: StateFlow<Boolean?>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelUser(viewModelUser: StateFlow<User?>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * Copies and clears the bits under the lock, so a change during the pass schedules a new pass
     * instead of being dropped.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var androidxDatabindingViewDataBindingSafeUnboxViewModelPlacementEnabledValue: Boolean = false
        var androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValue: Boolean = false
        var viewModelIsCancelableValue: Boolean? = null
        var clickListenerViewModelOnContinueButtonClicked: ContinueClickListener? = null
        var viewModelUserValue: User? = null
        var clickListenerViewModelOnSolvePlacementTestButtonClicked: SolvePlacementTestClickListener? = null
        val viewModel = mViewModel

        // 0x1e5 is the union of every flow mask: 0x100, 0x80, 0x40, 0x20, 0x4 and 0x1. If none of
        // these bits is set, only the included bindings run.
        if ((dirtyFlags and 0x1e5L) != 0L) {
            // 0x181 is the id-0 flow bit, the view model or a full pass. safeUnbox turns a missing
            // flow or a null value into false, so the primary button is then not loading.
            if ((dirtyFlags and 0x181L) != 0L) {
                var viewModelIsLoading: StateFlow<Boolean?>? = null
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isBottomSheetVisibleFlow
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsLoading)
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading?.value)
            }
            // 0x184 is the user bit, the view model or a full pass. The user stays null when there
            // is no view model or flow, and the title then falls back to levels.
            if ((dirtyFlags and 0x184L) != 0L) {
                var viewModelUser: StateFlow<User?>? = null
                if (viewModel != null) {
                    // read viewModel.user
                    viewModelUser = viewModel.userFlow
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelUser)
                if (viewModelUser != null) {
                    viewModelUserValue = viewModelUser.value
                }
            }
            // The listeners are refreshed only when the view model changed or on a full pass; a
            // flow emission such as 0x1 alone leaves them unchanged. Without a view model both
            // stay null, and both buttons get null listeners in the 0x180 block below.
            if ((dirtyFlags and 0x180L) != 0L && viewModel != null) {
                // read viewModel::onSolvePlacementTestButtonClicked
                clickListenerViewModelOnSolvePlacementTestButtonClicked = solvePlacementTestClickListener
                if (clickListenerViewModelOnSolvePlacementTestButtonClicked == null) {
                    clickListenerViewModelOnSolvePlacementTestButtonClicked = SolvePlacementTestClickListener()
                    solvePlacementTestClickListener = clickListenerViewModelOnSolvePlacementTestButtonClicked
                }
                clickListenerViewModelOnSolvePlacementTestButtonClicked = clickListenerViewModelOnSolvePlacementTestButtonClicked.withViewModel(viewModel)

                // read viewModel::onContinueButtonClicked
                clickListenerViewModelOnContinueButtonClicked = continueClickListener
                if (clickListenerViewModelOnContinueButtonClicked == null) {
                    clickListenerViewModelOnContinueButtonClicked = ContinueClickListener()
                    continueClickListener = clickListenerViewModelOnContinueButtonClicked
                }
                clickListenerViewModelOnContinueButtonClicked = clickListenerViewModelOnContinueButtonClicked.withViewModel(viewModel)
            }
            // 0x1a0 is the id-5 flow bit, the view model or a full pass. Its value, unboxed with
            // null as false, becomes the secondary button's visibility.
            if ((dirtyFlags and 0x1a0L) != 0L) {
                var viewModelPlacementEnabled: StateFlow<Boolean?>? = null
                if (viewModel != null) {
                    // read viewModel.placementEnabled
                    viewModelPlacementEnabled = viewModel.isLoadingFlow
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelPlacementEnabled)
                androidxDatabindingViewDataBindingSafeUnboxViewModelPlacementEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlacementEnabled?.value)
            }
            // isCancelable is kept nullable; safeUnbox turns null into false for the drag handle.
            if ((dirtyFlags and 0x1c0L) != 0L) {
                var viewModelIsCancelable: StateFlow<Boolean?>? = null
                if (viewModel != null) {
                    // read viewModel.isCancelable
                    viewModelIsCancelable = viewModel.isCancelableFlow
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelIsCancelable)
                if (viewModelIsCancelable != null) {
                    viewModelIsCancelableValue = viewModelIsCancelable.value
                }
            }
        }
        // Fixed settings run only on a full invalidation. setLoading(false) on the secondary
        // button comes from this pass only, while the primary button's loading state is rebound
        // from isLoading below.
        if ((dirtyFlags and 0x100L) != 0L) {
                // The primary button gets no text here; only its enabled state, style and, further
                // below, its listener and loading state are set.
                this.primaryButton.setEnabled(true)
                this.primaryButton.setActionHandler(ButtonStyle.PRIMARY)
                this.secondaryButton.setEnabled(true)
                this.secondaryButton.setLoading(false)
                this.secondaryButton.setText(getRoot().getResources().getString(com.application.xeropan.R.string.level_chooser_quick_placement_test_button_label))
                this.secondaryButton.setActionHandler(ButtonStyle.SECONDARY)
            }
        // An isCancelable emission alone gives flags 0x40. The 0x1c0 mask matches it, but 0x181,
        // 0x184, 0x1a0 and 0x180 do not, so only the drag handle is rebound.
        if ((dirtyFlags and 0x1c0L) != 0L) {
                this.dragHandle.getRoot().setVisibleOrInvisible(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCancelableValue))
        }
        // Both buttons get their listeners in the same step, and a listener is null when no view
        // model was set.
        if ((dirtyFlags and 0x180L) != 0L) {
                this.primaryButton.setClickListener(clickListenerViewModelOnContinueButtonClicked);
                this.secondaryButton.setClickListener(clickListenerViewModelOnSolvePlacementTestButtonClicked);
        }
        if ((dirtyFlags and 0x181L) != 0L) {
                // The primary button shows its loading animation while the level is being stored.
                this.primaryButton.setLoading(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValue)
        }
        if ((dirtyFlags and 0x1a0L) != 0L) {
                this.secondaryButton.getRoot().setVisible(androidxDatabindingViewDataBindingSafeUnboxViewModelPlacementEnabledValue)
        }
        // Uses module_chooser_title only when the learned course resource is marked technical. A
        // null anywhere in the chain, or false, gives levels.
        if ((dirtyFlags and 0x184L) != 0L) {
                this.title.setText(this.title.getContext().getString(run { if (viewModelUserValue?.targetLanguage?.learnedCourse?.courseRes?.isTechnical == true) com.application.xeropan.R.string.module_chooser_title else com.application.xeropan.R.string.levels }));
        }
        // The included bindings run their own pending work after this binding's views are updated.
        executeBindingsOn(dragHandle);
        executeBindingsOn(primaryButton);
        executeBindingsOn(secondaryButton);
    }
    // Listener Stub Implementations
    // callback impls
    class ContinueClickListener : () -> kotlin.Unit {
        private var value: LevelChooserViewModel? = null
        public fun withViewModel(valueViewModel: LevelChooserViewModel) : ContinueClickListener {
            this.value = valueViewModel
            return this
        }
        override fun invoke(): kotlin.Unit {
            this.value!!.onContinueButtonClicked()
            return Unit
        }
    }
    /**
     * Calling it forwards to onSolvePlacementTestButtonClicked on the view model given to
     * withViewModel, which must run before the first invoke.
     */
    class SolvePlacementTestClickListener : () -> kotlin.Unit {
        private var value: LevelChooserViewModel? = null
        public fun withViewModel(valueViewModel: LevelChooserViewModel) : SolvePlacementTestClickListener {
            this.value = valueViewModel
            return this
        }
        override fun invoke(): kotlin.Unit {
            this.value!!.onSolvePlacementTestButtonClicked()
            return Unit
        }
    }
    companion object {
        private val sIncludes: androidx.databinding.ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: android.util.SparseIntArray?
        init {
        // The root container in slot 0 holds a drag_handle include bound to slot 2 and two
        // loading_button includes bound to slots 3 and 4. These match the casts passed to the base
        // class.
        sIncludes = androidx.databinding.ViewDataBinding.IncludedLayouts(6).apply {
            setIncludes(0, 
            arrayOf<kotlin.String>("drag_handle","loading_button","loading_button"),
            intArrayOf(2,3,4),
            intArrayOf(com.application.xeropan.R.layout.drag_handle,com.application.xeropan.R.layout.loading_button,com.application.xeropan.R.layout.loading_button))

        }
        // The recycler view is found only by id and placed in slot 5; no values are bound to it
        // here.
        sViewsWithIds = android.util.SparseIntArray().apply {
            put(com.application.xeropan.R.id.recycler_view, 5)
        }

        }
    }
}

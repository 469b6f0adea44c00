/*
 * Binds a welcome-screen layout to a BranoLorView. The description, hint and invitation-code texts
 * come from the user held in the view model's user StateFlow, and the continue button is wired to
 * the view model. The continue button and three pro-feature item bindings also get fixed texts and
 * styles. Each source of change sets a bit in a dirty-flag word: setViewModel, a full
 * invalidation, a flow change or a child-binding change. requestRebind schedules executeBindings,
 * which takes and clears the bits and updates only the views whose masks they match. The included
 * child bindings are invalidated with this one, get the same lifecycle owner and run their own
 * bindings at the end of each pass.
 */
package app.ui.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.library.baseAdapters.BR
import app.model.ButtonStyle
import app.model.ProFeatureStyle
import com.belriria.student.model.user.ActivationType
import com.belriria.student.model.user.Payment
import com.belriria.student.model.user.SubscriptionState
import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.StateFlow
import branolor.BranoLorView

/**
 * Takes the view array filled by mapBindings. The base class reads its named views from fixed
 * slots, and the init block reads the root container and the included bindings from the other
 * slots.
 */
class BranoLorFragmentBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>,
) : BranoLorFragmentBaseBinding(bindingComponent, root,
        os[5] as androidx.constraintlayout.widget.ConstraintLayout,
        os[9] as LottieTextBinding,
        os[1] as android.widget.TextView,
        os[4] as android.widget.TextView,
        os[3] as android.widget.TextView,
        os[2] as android.widget.LinearLayout
) {
    /**
     * Bits of pending work: 0x1 means the user flow emitted, 0x2 the continue-button binding
     * changed, 0x4 the view model was replaced and 0x8 a full invalidation. It starts as -1, with
     * every bit set, and invalidateAll in init resets it to exactly 0x8.
     */
    private var mDirtyFlags: Long = -1
    private val container: androidx.constraintlayout.widget.ConstraintLayout
    private val proFeatureItem1: app.ui.binding.ItemProFeatureBinding
    private val proFeatureItem2: app.ui.binding.ItemProFeatureBinding
    private val proFeatureItem3: app.ui.binding.ItemProFeatureBinding
    /**
     * Created on the first bind that has a view model and then only re-pointed at the current view
     * model, so the button keeps one listener object across rebinds.
     */
    private var continueClickListener: ContinueClickListener?
    public constructor(bindingComponent: DataBindingComponent?, root: View)
        : this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds))
    init {
        this.continueClickListener = null
        this.headerView.setTag(null)
        // Registers the included binding as a child, so that its changes reach this binding's
        // onFieldChange.
        setContainedBinding(this.continueButton)
        this.descriptionView.setTag(null)
        this.hintView.setTag(null)
        this.invitationCodeView.setTag(null)
        this.container = os[0] as androidx.constraintlayout.widget.ConstraintLayout
        this.container.setTag(null)
        this.proFeatureItem1 = os[6] as app.ui.binding.ItemProFeatureBinding
        setContainedBinding(this.proFeatureItem1)
        this.proFeatureItem2 = os[7] as app.ui.binding.ItemProFeatureBinding
        setContainedBinding(this.proFeatureItem2)
        this.proFeatureItem3 = os[8] as app.ui.binding.ItemProFeatureBinding
        setContainedBinding(this.proFeatureItem3)
        this.detailsContainer.setTag(null)
        setRootTag(root)
        // Schedules the first full pass, which is the only one that applies the fixed texts and
        // styles.
        invalidateAll()
    }

    /**
     * Replaces any pending bits with 0x8 instead of OR-ing it in. Every mask in executeBindings
     * includes 0x8, so the next pass rebinds everything. The children are invalidated too, because
     * their work runs through executeBindingsOn.
     */
    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L
        }
        proFeatureItem1.invalidateAll()
        proFeatureItem2.invalidateAll()
        proFeatureItem3.invalidateAll()
        continueButton.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work if this binding or any included binding still has dirty bits. It checks
     * this binding first and stops at the first hit.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (proFeatureItem1.hasPendingBindings()) {
            return true
        }
        if (proFeatureItem2.hasPendingBindings()) {
            return true
        }
        if (proFeatureItem3.hasPendingBindings()) {
            return true
        }
        if (continueButton.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Accepts no variable id; the view model can only be supplied through setViewModel.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        return false
    }

    /**
     * ORs in 0x4 and keeps any other pending bits. With nothing pending, the flags become 0x4.
     * Then 0x4 and 0xd is nonzero, so the user flow is read again and the texts rebind. 0x4 and
     * 0xc is also nonzero, so the listener is re-pointed. The 0x8 block is skipped.
     */
    override fun setViewModel(viewModel: BranoLorView?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        // BR id of the viewModel variable
        notifyPropertyChanged(50)
        super.requestRebind()
    }

    /**
     * Passes the owner down so the included bindings observe under the same lifecycle as this one.
     */
    override fun setLifecycleOwner(lifecycleOwner: androidx.lifecycle.LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        proFeatureItem1.setLifecycleOwner(lifecycleOwner)
        proFeatureItem2.setLifecycleOwner(lifecycleOwner)
        proFeatureItem3.setLifecycleOwner(lifecycleOwner)
        continueButton.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Local id 0 is the user StateFlow registered in executeBindings, and id 1 is the
     * continue-button binding. Returning true accepts the change, and the matching handler has
     * already marked this binding dirty.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelUser(`object` as StateFlow<User?>?, fieldId)
            }
            1 -> {
                return onChangeContinueButton(`object` as LottieTextBinding?, fieldId)
            }
        }
        return false
    }
    /**
     * Only whole-object changes (BR._all) set 0x2. No mask in executeBindings tests 0x2, so this
     * only causes a pass that runs the included bindings again.
     */
    private fun onChangeContinueButton(continueButton: LottieTextBinding?, fieldId: Int): Boolean {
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
     * A new user value sets 0x1. The 0xd mask includes it, so the texts rebind. The 0xc mask does
     * not, so the click listener is left unchanged.
     */
    private fun onChangeViewModelUser(viewModelUser: StateFlow<User?>?, fieldId: Int): Boolean {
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

    /**
     * Copies and clears the bits under the lock. A change that arrives during the pass sets new
     * bits and schedules another pass, so it is not lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelUserValue: User? = null
        var viewModelUserValueSubscriptionState: SubscriptionState? = null
        var viewModelUserValueSubscriptionStatePayment: Payment? = null
        var clickListenerViewModelOnContinueButtonClicked: ContinueClickListener? = null
        val viewModel = mViewModel

        // 0xd combines 0x8 (full pass), 0x4 (view model) and 0x1 (user). The chain from user to
        // subscriptionState to payment stops at the first null and leaves the later values null.
        if ((dirtyFlags and 0xdL) != 0L) {
                var viewModelUser: StateFlow<User?>? = null
                if (viewModel != null) {
                    // read viewModel.user
                    viewModelUser = viewModel.userFlow
                }
                // Registers the current flow, or drops the registration when it is null, under
                // local id 0 so that its emissions reach onFieldChange.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelUser)
                if (viewModelUser != null) {
                    viewModelUserValue = viewModelUser.value
                }


                if (viewModelUserValue != null) {
                    // read viewModel.user.subscriptionState
                    viewModelUserValueSubscriptionState = viewModelUserValue.subscriptionState
                }


                if (viewModelUserValueSubscriptionState != null) {
                    // read viewModel.user.subscriptionState.payment
                    viewModelUserValueSubscriptionStatePayment = viewModelUserValueSubscriptionState.payment
                }


                // 0xc means the view model changed or a full pass is running. Without a view model
                // the listener stays null, and the 0xc block below sets a null click listener.
                if ((dirtyFlags and 0xcL) != 0L && viewModel != null) {
                    // read viewModel::onContinueButtonClicked
                    clickListenerViewModelOnContinueButtonClicked = continueClickListener
                    if (clickListenerViewModelOnContinueButtonClicked == null) {
                        clickListenerViewModelOnContinueButtonClicked = ContinueClickListener()
                        continueClickListener = clickListenerViewModelOnContinueButtonClicked
                    }
                    clickListenerViewModelOnContinueButtonClicked = clickListenerViewModelOnContinueButtonClicked.withViewModel(viewModel)
                }
        }
        // Only a full invalidation applies these settings. The continue button starts not loading,
        // and nothing in this binding sets it loading again.
        if ((dirtyFlags and 0x8L) != 0L) {
                this.continueButton.setEnabled(true)
                this.continueButton.setLoading(false)
                this.continueButton.setText(getRoot().getResources().getString(com.application.xeropan.R.string.continue_button_title))
                this.continueButton.setActionHandler(ButtonStyle.PRIMARY)
                this.proFeatureItem1.setSelected(true)
                this.proFeatureItem1.setEnabled(true)
                this.proFeatureItem1.setText(getRoot().getResources().getString(com.application.xeropan.R.string.pro_details_desc_item_1))
                this.proFeatureItem1.setViewModel(ProFeatureStyle.PRO_WELCOME)
                this.proFeatureItem2.setSelected(true)
                this.proFeatureItem2.setEnabled(true)
                this.proFeatureItem2.setText(getRoot().getResources().getString(com.application.xeropan.R.string.pro_details_desc_item_2))
                this.proFeatureItem2.setViewModel(ProFeatureStyle.PRO_WELCOME)
                this.proFeatureItem3.setSelected(true)
                this.proFeatureItem3.setEnabled(true)
                this.proFeatureItem3.setText(getRoot().getResources().getString(com.application.xeropan.R.string.pro_details_desc_item_3))
                this.proFeatureItem3.setViewModel(ProFeatureStyle.PRO_WELCOME)
            }
        if ((dirtyFlags and 0xcL) != 0L) {
                this.continueButton.setClickListener(clickListenerViewModelOnContinueButtonClicked as Function0<Unit>?);
        }
        // Chooses the strings by activation type. COUPON and SUBSCRIPTION each get their own
        // description, hint and invitation-code strings, and the invitation-code string is
        // formatted with the user's invitation code. A null user, subscription state or payment,
        // or any other type, gives the empty string resource for the description and hint and an
        // empty invitation-code text.
        if ((dirtyFlags and 0xdL) != 0L) {
                this.descriptionView.setText(this.descriptionView.getContext().getString(
                    when (viewModelUserValueSubscriptionStatePayment?.activationType) {
                        ActivationType.COUPON -> com.application.xeropan.R.string.pro_welcome_description_coupon
                        ActivationType.SUBSCRIPTION -> com.application.xeropan.R.string.pro_welcome_description_subscription
                        else -> com.application.xeropan.R.string.empty
                    }))
                this.hintView.setText(this.hintView.getContext().getString(
                    when (viewModelUserValueSubscriptionStatePayment?.activationType) {
                        ActivationType.COUPON -> com.application.xeropan.R.string.pro_welcome_hint_coupon
                        ActivationType.SUBSCRIPTION -> com.application.xeropan.R.string.pro_welcome_hint_subscription
                        else -> com.application.xeropan.R.string.empty
                    }))
                this.invitationCodeView.setText(
                    when (viewModelUserValue?.subscriptionState?.payment?.activationType) {
                        ActivationType.COUPON -> this.invitationCodeView.getContext().getString(
                            com.application.xeropan.R.string.pro_welcome_invitation_code_coupon, viewModelUserValue?.invitationCode)
                        ActivationType.SUBSCRIPTION -> this.invitationCodeView.getContext().getString(
                            com.application.xeropan.R.string.pro_welcome_invitation_code_subscription, viewModelUserValue?.invitationCode)
                        else -> ""
                    })
        }
        // The included bindings run their own pending work inside this pass, after this binding's
        // views are set.
        executeBindingsOn(proFeatureItem1);
        executeBindingsOn(proFeatureItem2);
        executeBindingsOn(proFeatureItem3);
        executeBindingsOn(continueButton);
    }
    // Listener Stub Implementations
    // callback impls
    class ContinueClickListener : kotlin.jvm.functions.Function0<kotlin.Unit?> {
        private var value: BranoLorView? = null
        public fun withViewModel(valueViewModel: BranoLorView) : ContinueClickListener {
            this.value = valueViewModel
            return this
        }
        override fun invoke(): kotlin.Unit? {
            this.value!!.requestPushPermission()
            return null
        }
    }
    companion object {
        private val sIncludes: androidx.databinding.ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: android.util.SparseIntArray?
        init {
        // Slot 2 holds three item_pro_feature includes bound to slots 6 to 8, and slot 5 holds a
        // loading_button include bound to slot 9. These match the casts in the constructor and in
        // init.
        sIncludes = androidx.databinding.ViewDataBinding.IncludedLayouts(15).apply {
            setIncludes(2, 
            arrayOf<kotlin.String>("item_pro_feature","item_pro_feature","item_pro_feature"),
            intArrayOf(6,7,8),
            intArrayOf(com.application.xeropan.R.layout.item_pro_feature,com.application.xeropan.R.layout.item_pro_feature,com.application.xeropan.R.layout.item_pro_feature))
            setIncludes(5, 
            arrayOf<kotlin.String>("loading_button"),
            intArrayOf(9),
            intArrayOf(com.application.xeropan.R.layout.loading_button))

        }
        // Views found only by id are placed in slots 10 to 14; no values are bound to them here.
        sViewsWithIds = android.util.SparseIntArray().apply {
            put(com.application.xeropan.R.id.gradient_view, 10)
            put(com.application.xeropan.R.id.square_container, 11)
            put(com.application.xeropan.R.id.ambient_bubbles_view, 12)
            put(com.application.xeropan.R.id.illustration_view, 13)
            put(com.application.xeropan.R.id.title_text_view, 14)
        }

        }
    }
}

/*
 * Binds the pro details screen, which holds an included user-info header, an included loading
 * button and a restore link in titleText. Each pass can read two StateFlows from the view model,
 * the user and the pro state, and registers them under local ids 1 and 2 so that their emissions
 * set dirty bits and request a rebind. The user decides whether the buy button shows and is handed
 * to the header, while the pro state goes to the restore link. The included bindings share this
 * binding's lifecycle owner, pending check and invalidation, and they run their own passes at the
 * end of executeBindings.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import app.ui.bindings.setVisible
import app.callbacks.ActionFunction
import app.callbacks.IndexedClickListener
import com.application.xeropan.R
import com.google.android.material.appbar.MaterialToolbar
import com.belriria.student.model.user.ActivationType
import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.StateFlow
import app.model.ButtonStyle
import app.prodetails.ProDetailsViewModel
import app.text.spans.setUnderlinedText

class FragmentProDetailsBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any>
) : ToolbarScreenBinding(
    component,
    root,
    bindings[4] as LoadingButtonBinding,
    bindings[3] as UserInfoBinding,
    bindings[2] as TextView,
    bindings[6] as MaterialToolbar
), ActionFunction.Action, IndexedClickListener.ItemClickCallback {

    private val mboundView0: CoordinatorLayout
    private val mboundView1: ConstraintLayout

    // 0x1: pro card, 0x2: user, 0x4: pro state, 0x8: loading button,
    // 0x10: view model, 0x20: full rebind requested
    private var dirtyFlags: Long = -1L
    /**
     * Buy-button callback, an ActionFunction with id 1, which ends in execute() and so in
     * navigateBack on the view model.
     */
    private val mCallback29: Function0<Unit>
    /**
     * Restore-link listener with index 2, which ends in onItemSelected and so in restorePurchases.
     */
    private val mCallback30: View.OnClickListener

    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 9, sIncludes, sViewsWithIds))

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        // The included bindings get the same owner, so the flows they observe follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner)
        headerBinding.lifecycleOwner = lifecycleOwner
        loadingButton.lifecycleOwner = lifecycleOwner
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in either included binding also counts as pending for this screen.
        if (headerBinding.hasPendingBindings()) return true
        if (loadingButton.hasPendingBindings()) return true
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20
        }
        // Both included bindings are invalidated too, so the whole screen rebinds on the next
        // pass.
        headerBinding.invalidateAll()
        loadingButton.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                val binding = observable as UserInfoBinding?
                onChangeProCard(fieldId)
            }
            1 -> {
                val flow = observable as StateFlow<*>?
                onChangeUser(fieldId)
            }
            2 -> {
                val flow = observable as StateFlow<*>?
                onChangeIsLoading(fieldId)
            }
            3 -> {
                val component = observable as LottieTextBinding?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x8
                    }
                    true
                } else false
            }
            else -> false
        }
    }

    fun onChangeProCard(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    fun onChangeIsLoading(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4
            }
            return true
        }
        return false
    }

    fun onChangeUser(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun setViewModel(viewModel: ProDetailsViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10
        }
        notifyPropertyChanged(50)
        requestRebind()
    }

    override fun onItemSelected(position: Int) {
        mViewModel?.restorePurchases()
    }

    override fun execute() {
        mViewModel?.navigateBack()
    }

    override fun executeBindings() {
        var dirtyFlagsCopy: Long
        // Copying and clearing under the lock means bits set during the pass start a new one.
        synchronized(this) {
            dirtyFlagsCopy = dirtyFlags
            dirtyFlags = 0L
        }

        val viewModelValue = mViewModel
        var user: User? = null
        var isProValue = false

        // Mask 0x32 means a full rebind, a view model change or a user emission, and 0x34 is the
        // same with the pro flow in place of the user flow. For example, if only the user flow
        // emits (0x2), the pro flow is not read again, isProValue stays false, and the 0x34 block
        // below is skipped, so the link keeps its previous state.
        if ((dirtyFlagsCopy and 0x36) != 0L) {
            if ((dirtyFlagsCopy and 0x32) != 0L) {
                val userFlow = viewModelValue?.observeUser()
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, userFlow)
                user = userFlow?.value
            }
            if ((dirtyFlagsCopy and 0x34) != 0L) {
                val isProFlow = viewModelValue?.observeIsPro()
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, isProFlow)
                isProValue = ViewDataBinding.safeUnbox(isProFlow?.value)
            }
        }

        // Fixed setup that runs only on a full rebind: the button is enabled and not loading, gets
        // its label, callback and PRIMARY style, and titleText becomes the underlined restore
        // link.
        if ((dirtyFlagsCopy and 0x20) != 0L) {
            loadingButton.setEnabled(true)
            loadingButton.setLoading(false)
            loadingButton.setText(root.resources.getString(R.string.pro_details_become_pro))
            loadingButton.setClickListener(mCallback29)
            loadingButton.setActionHandler(ButtonStyle.PRIMARY)
            titleText.setOnClickListener(mCallback30)
            titleText.let {
                val text = it.resources.getString(R.string.pro_details_restore_subscription)
                val textPro = it.resources.getString(R.string.pro_details_restore_subscription)
                it.setUnderlinedText(text, textPro)
            }
        }

        if ((dirtyFlagsCopy and 0x32) != 0L) {
            // A value of 8 hides the button and 0 shows it. It is hidden when there is no user,
            // when isDktMember is set, or when the activation type is COUPON, so a user activated
            // by COUPON gets 8.
            loadingButton.root.visibility = if (user == null || user.isDktMember || user.subscriptionState.payment.activationType == ActivationType.COUPON) 8 else 0
            // The header receives the same user, null included (its setter marks it for rebinding).
            headerBinding.setUser(user)
        }

        if ((dirtyFlagsCopy and 0x34) != 0L) {
            titleText.setVisible(isProValue)
        }

        // The included bindings run their pending passes after this pass has handed the header its
        // user.
        executeBindingsOn(headerBinding)
        executeBindingsOn(loadingButton)
    }

    companion object {
        /**
         * There are nine bound views. The ConstraintLayout at index 1 includes pro_card at index 3
         * and loading_button at index 4, and these match the casts passed to the superclass.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = ViewDataBinding.IncludedLayouts(9).apply {
            setIncludes(1, arrayOf("pro_card", "loading_button"), intArrayOf(3, 4), intArrayOf(R.layout.pro_card, R.layout.loading_button))
        }
        /**
         * Views with ids take indices 5 to 8, and index 6 is the toolbar passed to the superclass.
         */
        private val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.appbar, 5)
            put(R.id.toolbar, 6)
            put(R.id.scroll_container, 7)
            put(R.id.current_status_title, 8)
        }
    }

    init {
        mboundView0 = bindings[0] as CoordinatorLayout
        mboundView0.tag = null
        mboundView1 = bindings[1] as ConstraintLayout
        mboundView1.tag = null
        // Ties both included bindings to this one before the first invalidation, so that it
        // reaches them as well.
        setContainedBinding(loadingButton)
        setContainedBinding(headerBinding)
        titleText.tag = null
        root.setTag(R.id.dataBinding, this)
        @Suppress("UNCHECKED_CAST")
        mCallback29 = ActionFunction(this, 1) as Function0<Unit>
        mCallback30 = IndexedClickListener(this, 2)
        // Both callbacks exist before invalidateAll, so the first full pass can attach them.
        invalidateAll()
    }
}

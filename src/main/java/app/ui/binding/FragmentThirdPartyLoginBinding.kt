/*
 * Binds a third-party login screen whose texts depend on a ThirdPartyLoginType read from the view
 * model's loginTypeFlow. The flow is registered under local id 0, so each new value sets bit 0x1
 * and requests a rebind, while setViewModel sets 0x2 and invalidateAll sets 0x4. A single pass
 * picks the title and footer strings and the divider and subtitle visibility from that type. On
 * full rebinds it also makes the subtitle an underlined link whose click reaches onItemSelected,
 * which dismisses through the view model.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.recyclerview.widget.RecyclerView
import app.ui.bindings.setUnderlined
import app.ui.bindings.setVisible
import app.callbacks.IndexedClickListener
import com.application.xeropan.R
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginType
import app.login.ThirdPartyLoginViewModel
import kotlinx.coroutines.flow.StateFlow

class FragmentThirdPartyLoginBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any>
) : ListScreenBinding2(
    component,
    root,
    bindings[5] as RecyclerView,
    bindings[3] as TextView,
    bindings[1] as View,
    bindings[4] as TextView,
    bindings[2] as TextView
), IndexedClickListener.ItemClickCallback {

    private val mboundView0: ConstraintLayout

    // 0x1: login type, 0x2: view model, 0x4: full rebind requested
    private var dirtyFlags: Long = -1L
    /**
     * Subtitle click listener with index 1. onItemSelected ignores the index and calls dismiss on
     * the view model.
     */
    private val mCallback17: View.OnClickListener

    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds))

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // Only local id 0, the login type flow, is observed.
        if (localFieldId != 0) return false
        val flow = observable as StateFlow<*>?
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun setViewModel(viewModel: ThirdPartyLoginViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(50)
        requestRebind()
    }

    override fun onItemSelected(position: Int) {
        mViewModel?.dismiss()
    }

    override fun executeBindings() {
        var dirtyFlagsCopy: Long
        synchronized(this) {
            dirtyFlagsCopy = dirtyFlags
            dirtyFlags = 0L
        }

        val viewModelValue = mViewModel
        var isWelcome = false
        var loginType: ThirdPartyLoginType? = null

        // A null view model or a null flow value leaves loginType null. The when expressions below
        // then reach their else branches and throw NoWhenBranchMatchedException, so every pass
        // needs a view model whose flow holds a type.
        if ((dirtyFlagsCopy and 0x7L) != 0L) {
            val loginTypeFlow = viewModelValue?.loginTypeFlow
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, loginTypeFlow)
            loginType = loginTypeFlow?.value
            // The divider's visibility flag is true only for Welcome and false for StudyPlan and
            // BranoLor.
            isWelcome = loginType is ThirdPartyLoginType.Welcome
        }

        if ((dirtyFlagsCopy and 0x7L) != 0L) {
            // For BranoLor the resource also depends on its inner type. For example, BranoLor with
            // COUPON gives the pro_welcome_coupon description string here and the matching title
            // string in footerText below.
            titleText.text = titleText.context.getString(
                when (loginType) {
                    ThirdPartyLoginType.Welcome -> R.string.third_party_login_dialog_description_welcome
                    ThirdPartyLoginType.StudyPlan -> R.string.third_party_login_dialog_description_study_plan
                    is ThirdPartyLoginType.BranoLor -> when (loginType.type) {
                        ThirdPartyLoginType.BranoLorType.TRIAL -> R.string.third_party_login_dialog_description_pro_welcome_trial
                        ThirdPartyLoginType.BranoLorType.NO_TRIAL -> R.string.third_party_login_dialog_description_pro_welcome_no_trial
                        ThirdPartyLoginType.BranoLorType.COUPON -> R.string.third_party_login_dialog_description_pro_welcome_coupon
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            )
            divider.setVisible(isWelcome)

            // 8 is View.GONE and 0 is View.VISIBLE. Welcome hides the subtitle, and StudyPlan and
            // BranoLor show it.
            subtitleText.visibility = when (loginType) {
                ThirdPartyLoginType.Welcome -> 8
                ThirdPartyLoginType.StudyPlan, is ThirdPartyLoginType.BranoLor -> 0
                else -> throw NoWhenBranchMatchedException()
            }

            // This uses the title resources, while titleText above uses the description resources,
            // and both follow the same branches.
            footerText.text = footerText.context.getString(
                when (loginType) {
                    ThirdPartyLoginType.Welcome -> R.string.third_party_login_dialog_title_welcome
                    ThirdPartyLoginType.StudyPlan -> R.string.third_party_login_dialog_title_study_plan
                    is ThirdPartyLoginType.BranoLor -> when (loginType.type) {
                        ThirdPartyLoginType.BranoLorType.TRIAL -> R.string.third_party_login_dialog_title_pro_welcome_trial
                        ThirdPartyLoginType.BranoLorType.NO_TRIAL -> R.string.third_party_login_dialog_title_pro_welcome_no_trial
                        ThirdPartyLoginType.BranoLorType.COUPON -> R.string.third_party_login_dialog_title_pro_welcome_coupon
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            )
        }

        // The listener and the underline are set only on a full rebind, so later login type
        // changes leave the subtitle's click behaviour as it is.
        if ((dirtyFlagsCopy and 0x4L) != 0L) {
            subtitleText.setOnClickListener(mCallback17)
            subtitleText.setUnderlined()
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Only the RecyclerView maps by id, at index 5, and it is the first view passed to the
         * superclass.
         */
        private val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.auth_button_list, 5)
        }
    }

    init {
        titleText.tag = null
        divider.tag = null
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.tag = null
        subtitleText.tag = null
        footerText.tag = null
        root.setTag(R.id.dataBinding, this)
        mCallback17 = IndexedClickListener(this, 1)
        // The callback exists before invalidateAll, so the first full pass can attach it.
        invalidateAll()
    }
}

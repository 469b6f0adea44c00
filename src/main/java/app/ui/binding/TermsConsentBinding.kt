/*
 * Binds a TermsViewModel to a consent layout that includes five titled checkboxes and a loading
 * button. Each consent state is a StateFlow registered under a local field id. When a flow emits,
 * onFieldChange sets that id's dirty bit. The next executeBindings reads the flows again, pushes
 * checked and enabled values into the included bindings, and runs their bindings in the same pass.
 * The terms type picks the description text and the setGone flag for the analytical and marketing
 * rows, and the continue button's listener wraps this binding, whose execute calls
 * onContinueButtonClicked.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import app.ui.bindings.setGone
import app.callbacks.ActionFunction
import com.application.xeropan.R
import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsType
import app.model.ButtonStyle
import onboarding.terms.TermsViewModel

class TermsConsentBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : OptionsBinding(
    bindingComponent,
    root,
    bindings[6] as TitledCheckboxBinding?,
    bindings[5] as TitledCheckboxBinding?,
    bindings[7] as LoadingButtonBinding?,
    bindings[1] as TextView?,
    bindings[4] as TitledCheckboxBinding?,
    bindings[3] as TitledCheckboxBinding?,
    bindings[2] as TitledCheckboxBinding?
), ActionFunction.Action {
    /**
     * Bits 1 to 4096 mirror local field ids 0 to 12, where id n is bit 2^n. Bit 8192 marks a new
     * view model and 16384 a full rebind. The -1 start is replaced with 16384 by init.
     */
    private var mDirtyFlags = -1L
    // The base class names the sections by position: the agree-all box first, then analytical,
    // marketing, privacy and terms; the loading button is its header and the terms text its counter.
    private val consentAll get() = firstOption
    private val consentAnalytical get() = secondOption
    private val consentMarketing get() = thirdOption
    private val consentPrivacy get() = fourthOption
    private val consentTerms get() = fifthOption
    private val continueButton get() = header
    private val termsText get() = counterText
    /**
     * Reads the field that setViewModel writes; it is null until a view model is supplied.
     */
    private val viewModel: TermsViewModel? get() = mViewModel
    private val rootLayout: ConstraintLayout
    /**
     * The continue button's click listener, which is handed over only during a full rebind.
     */
    private val callback3: Function0<Unit>

    /**
     * Ten slots: 0 is the root, 1 the terms text, 2 to 7 the included layouts listed in includes,
     * and 8 and 9 the drag handle and title found by id.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds)
    )

    init {
        // setContainedBinding makes each include route its rebind requests through this binding.
        setContainedBinding(consentAll)
        setContainedBinding(consentAnalytical)
        setContainedBinding(continueButton)
        termsText.setTag(null)
        setContainedBinding(consentMarketing)
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.setTag(null)
        setContainedBinding(consentPrivacy)
        setContainedBinding(consentTerms)
        root.setTag(R.id.dataBinding, this)
        @Suppress("UNCHECKED_CAST")
        callback3 = ActionFunction(this, 1) as Function0<Unit>
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Every mask in executeBindings contains 16384, so a full rebind re-registers all
            // flows and rewrites every view.
            mDirtyFlags = 16384L
        }
        // The includes are invalidated as well, so their own bindings also rerun fully.
        consentTerms.invalidateAll()
        consentPrivacy.invalidateAll()
        consentMarketing.invalidateAll()
        consentAnalytical.invalidateAll()
        consentAll.invalidateAll()
        continueButton.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in any include also counts, because this binding runs their bindings at the
        // end of its pass.
        if (consentTerms.hasPendingBindings()) {
            return true
        }
        if (consentPrivacy.hasPendingBindings()) {
            return true
        }
        if (consentMarketing.hasPendingBindings()) {
            return true
        }
        if (consentAnalytical.hasPendingBindings()) {
            return true
        }
        if (consentAll.hasPendingBindings()) {
            return true
        }
        if (continueButton.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Every id is refused, so the view model can enter only through setViewModel.
        return false
    }

    override fun setViewModel(ViewModel: TermsViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            // Bit 8192 is in every flow mask. A new view model therefore registers each flow
            // afresh on the next pass, replacing the previous model's registration under the same
            // id.
            mDirtyFlags = mDirtyFlags or 8192L
        }
        notifyPropertyChanged(50)
        requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val termsViewModel = this.viewModel
        var errorVisible: Boolean? = null
        var loading: Boolean? = null
        var progressVisible: Boolean? = null
        var submitting: Boolean? = null
        var continueEnabled: Boolean? = null
        var acceptEnabled: Boolean? = null
        var termsType: TermsAndConditionsType? = null
        var isPublicAdministration = false
        // 27377 is 16384 + 8192 + 2801, where 2801 sums the bits of field ids 0, 4, 5, 6, 7, 9 and
        // 11. The whole read block is skipped when none of them is dirty.
        if ((dirtyFlags and 27377L) != 0L) {
            // Each mask is full rebind plus new view model plus one field bit. For example, 24577
            // = 16384 + 8192 + 1 covers buttonState at id 0.
            if ((dirtyFlags and 24577L) != 0L) {
                val isErrorVisible = termsViewModel?.buttonState
                // Registering under id 0 makes later emissions set bit 1 through onFieldChange.
                // With no view model the flow is null, the registration is cleared and the value
                // stays null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, isErrorVisible)
                errorVisible = isErrorVisible?.value
            }
            if ((dirtyFlags and 24592L) != 0L) {
                val loadingFlow = termsViewModel?.privacyPolicyState
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, loadingFlow)
                loading = loadingFlow?.value
            }
            if ((dirtyFlags and 24608L) != 0L) {
                val progressVisibleFlow = termsViewModel?.analyticalConsentState
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, progressVisibleFlow)
                progressVisible = progressVisibleFlow?.value
            }
            if ((dirtyFlags and 24640L) != 0L) {
                val isSubmitting = termsViewModel?.agreeAllState
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, isSubmitting)
                submitting = isSubmitting?.value
            }
            if ((dirtyFlags and 24704L) != 0L) {
                val isContinueEnabled = termsViewModel?.termsAndConditionState
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, isContinueEnabled)
                continueEnabled = isContinueEnabled?.value
            }
            if ((dirtyFlags and 25088L) != 0L) {
                val isAcceptEnabled = termsViewModel?.marketingConsentState
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, isAcceptEnabled)
                acceptEnabled = isAcceptEnabled?.value
            }
            if ((dirtyFlags and 26624L) != 0L) {
                val termsTypeFlow = termsViewModel?.termsAndConditionsType
                ViewDataBindingKtx.updateStateFlowRegistration(this, 11, termsTypeFlow)
                termsType = termsTypeFlow?.value
                // A B2C or null type leaves this false.
                isPublicAdministration = termsType == TermsAndConditionsType.PUBLIC_ADMINISTRATION
            }
        }
        if ((dirtyFlags and 24640L) != 0L) {
            // agreeAllState drives the agree-all checkbox.
            consentAll.setChecked(submitting)
        }
        // Static texts and button setup, bound only on a full rebind
        if ((dirtyFlags and 16384L) != 0L) {
            consentAll.setLabel(root.resources.getString(R.string.consent_agree_all))
            // The agree-all box is always enabled, while the continue button's enabled state comes
            // from buttonState below.
            consentAll.setEnabled(true)
            consentAnalytical.setLabel(root.resources.getString(R.string.consent_analytical))
            continueButton.setLoading(false)
            continueButton.setText(root.resources.getString(R.string.continue_button_label))
            // The listener is set once per full rebind, and later partial passes leave it in
            // place.
            continueButton.setClickListener(callback3)
            continueButton.setActionHandler(ButtonStyle.PRIMARY)
            consentMarketing.setLabel(root.resources.getString(R.string.consent_marketing))
            consentPrivacy.setLabel(root.resources.getString(R.string.consent_privacy_policy))
            consentTerms.setLabel(root.resources.getString(R.string.consent_terms_and_condition))
        }
        if ((dirtyFlags and 24608L) != 0L) {
            consentAnalytical.setChecked(progressVisible)
        }
        if ((dirtyFlags and 26624L) != 0L) {
            // Public administration terms pass true to setGone for the analytical and marketing
            // rows, and B2C passes false.
            consentAnalytical.root.setGone(isPublicAdministration)
            val textView = termsText
            // Any other type, null included, throws NoWhenBranchMatchedException. The type flow
            // therefore needs a value whenever this runs, and that includes the first full rebind.
            val descriptionRes = when (termsType) {
                TermsAndConditionsType.B2C -> R.string.terms_and_condition_dialog_description
                TermsAndConditionsType.PUBLIC_ADMINISTRATION -> R.string.public_administration_terms_and_condition_dialog_description
                else -> throw NoWhenBranchMatchedException()
            }
            textView.setText(textView.context.getString(descriptionRes))
            consentMarketing.root.setGone(isPublicAdministration)
        }
        if ((dirtyFlags and 24577L) != 0L) {
            // buttonState decides whether continue is enabled; a null value is passed on as is.
            continueButton.setEnabled(errorVisible)
        }
        if ((dirtyFlags and 25088L) != 0L) {
            // marketingConsentState, privacyPolicyState and termsAndConditionState each set the
            // checked state of their own row.
            consentMarketing.setChecked(acceptEnabled)
        }
        if ((dirtyFlags and 24592L) != 0L) {
            consentPrivacy.setChecked(loading)
        }
        if ((dirtyFlags and 24704L) != 0L) {
            consentTerms.setChecked(continueEnabled)
        }
        // The includes run right after their values are set, so the changes show in this pass
        // instead of waiting for their own scheduled rebind.
        ViewDataBinding.executeBindingsOn(consentTerms)
        ViewDataBinding.executeBindingsOn(consentPrivacy)
        ViewDataBinding.executeBindingsOn(consentMarketing)
        ViewDataBinding.executeBindingsOn(consentAnalytical)
        ViewDataBinding.executeBindingsOn(consentAll)
        ViewDataBinding.executeBindingsOn(continueButton)
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        // StateFlow registrations collect through this owner, and the includes get the same owner
        // so their observation follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner)
        consentTerms.setLifecycleOwner(lifecycleOwner)
        consentPrivacy.setLifecycleOwner(lifecycleOwner)
        consentMarketing.setLifecycleOwner(lifecycleOwner)
        consentAnalytical.setLifecycleOwner(lifecycleOwner)
        consentAll.setLifecycleOwner(lifecycleOwner)
        continueButton.setLifecycleOwner(lifecycleOwner)
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // Maps each local field id to its dirty bit. Only fieldId 0, a change of the whole value,
        // is reported, and returning true asks the library to rebind.
        return when (localFieldId) {
            0 -> onFirstConsentChanged(fieldId)
            1 -> onLoadingButtonChanged(fieldId)
            2 -> onCheckboxTwoChanged(fieldId)
            3 -> onCheckboxThreeChanged(fieldId)
            4 -> onCheckboxFourChanged(fieldId)
            5 -> onCheckboxFiveChanged(fieldId)
            6 -> onCheckboxSixChanged(fieldId)
            7 -> onCheckboxSevenChanged(fieldId)
            8 -> onCheckboxEightChanged(fieldId)
            9 -> onFlagNineChanged(fieldId)
            10 -> onButtonStyleChanged(fieldId)
            11 -> onTermsTypeChanged(fieldId)
            // Id 12 is handled inline with bit 4096, following the same pattern as the helper
            // functions.
            12 -> {
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 4096L
                        changed = true
                    }
                }
                changed
            }
            else -> false
        }
    }

    /**
     * Field 0 is buttonState; bit 1 is what the 24577 mask picks up to update the continue button.
     */
    fun onFirstConsentChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        return true
    }

    fun onLoadingButtonChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        return true
    }

    fun onCheckboxTwoChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        return true
    }

    fun onCheckboxThreeChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        return true
    }

    fun onCheckboxFourChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 16L
        }
        return true
    }

    /**
     * Field 5 is analyticalConsentState; bit 32 is what the 24608 mask picks up.
     */
    fun onCheckboxFiveChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 32L
        }
        return true
    }

    fun onCheckboxSixChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 64L
        }
        return true
    }

    fun onCheckboxSevenChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 128L
        }
        return true
    }

    fun onCheckboxEightChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 256L
        }
        return true
    }

    fun onFlagNineChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 512L
        }
        return true
    }

    fun onButtonStyleChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1024L
        }
        return true
    }

    /**
     * Field 11 is termsAndConditionsType; bit 2048 reruns the description text and row visibility
     * through the 26624 mask.
     */
    fun onTermsTypeChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2048L
        }
        return true
    }

    /**
     * The view model is read at click time, so a click made before one is set does nothing.
     */
    override fun execute() {
        val termsViewModel = this.viewModel
        termsViewModel?.onContinueButtonClicked()
    }

    companion object {
        /**
         * Ten entries match the ten mapBindings slots; only slot 0, the root, holds includes.
         */
        private val includes = ViewDataBinding.IncludedLayouts(10)
        private val viewsWithIds: SparseIntArray

        init {
            val layouts = arrayOf(
                "titled_checkbox", "titled_checkbox", "titled_checkbox", "titled_checkbox", "titled_checkbox",
                "loading_button"
            )
            // Slots 2 to 6 are titled_checkbox includes and slot 7 is the loading_button, in the
            // same order as the names and layout ids.
            includes.setIncludes(
                0,
                layouts,
                intArrayOf(2, 3, 4, 5, 6, 7),
                intArrayOf(
                    R.layout.titled_checkbox, R.layout.titled_checkbox, R.layout.titled_checkbox,
                    R.layout.titled_checkbox, R.layout.titled_checkbox, R.layout.loading_button
                )
            )
            viewsWithIds = SparseIntArray()
            // The drag handle and title are found by id only and are not passed to the base class.
            viewsWithIds.put(R.id.drag_handle_view, 8)
            viewsWithIds.put(R.id.title_text_view, 9)
        }
    }
}

/*
 * Binds a choice dialog layout to a ChoiceViewModel, pushing its choice and loading-state flows
 * into a title, subtitle, divider, illustration and two included loading buttons. Setters and
 * flow-change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits, then updates only the views whose masks match. The view model
 * also feeds two reusable click handlers that forward button taps back to it, and the included
 * button bindings share this binding's lifecycle owner, invalidation and pending-binding checks.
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
import app.choice.ChoiceDialogUiState
import app.choice.ChoiceViewModel
import app.model.ButtonStyle
import app.ui.bindings.setVisible
import app.ui.bindings.setVisibleIfNotNull
import com.application.xeropan.R
import com.google.android.material.imageview.ShapeableImageView
import com.belriria.student.feature.choice_dialog.ChoiceType
import html.HtmlTextUtils

/**
 * The private constructor receives the eight views found by mapBindings: slots 5 and 6 are the two
 * included loading_button bindings, and slot 0 is the root ConstraintLayout.
 */
class FragmentChoiceBinding private constructor(bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>) : LanguageCardBinding(bindingComponent, root, (os[4] as TextView), (os[1] as View), (os[2] as ShapeableImageView), (os[5] as LoadingButtonBinding), (os[6] as LoadingButtonBinding), (os[3] as TextView)) {

    /**
     * Cached across rebinds, so a new view model only retargets the existing handler instead of
     * allocating another one.
     */
    private var mViewModelOnPrimaryButtonClickedKotlinJvmFunctionsFunction0: PrimaryButtonHandler? = null
    private var mViewModelOnSecondaryButtonClickedKotlinJvmFunctionsFunction0: SecondaryButtonHandler? = null
    // Bits 0-3: observed fields, bit 4: text listener, bit 5: view model, bit 6: full rebind
    private var mDirtyFlags: Long = -1L
    private val mboundView0: ConstraintLayout

    /**
     * Accepts no variables by id, so every call reports the id as unhandled; the view model and
     * text listener must be set through their typed setters.
     */
    override fun setVariable(variableId: Int, o: Any?): Boolean {
        return false
    }

    /**
     * Forwarded to both included buttons so their own observers follow the same lifecycle as this
     * binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.leftButton.setLifecycleOwner(lifecycleOwner)
        this.rightButton.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Bit 0x10 falls only in the 0x72 mask, so the next pass re-reads the choice and re-renders
     * the description with the new listener while leaving the image, divider and buttons
     * untouched.
     */
    override fun setTextListener(TextListener: Function1<String, Unit>?) {
        this.textListener = TextListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(30)
        requestRebind()
    }

    /**
     * Bit 0x20 is in every mask used by executeBindings, so a new view model re-reads both flows,
     * refreshes all its views and retargets the click handlers.
     */
    override fun setLanguageItem(LanguageItem: ChoiceViewModel?) {
        this.languageItem = LanguageItem
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(50)
        requestRebind()
    }

    /**
     * Called from onFieldChange; fieldId 0 means the observed value as a whole changed, and it is
     * the only case that dirties a bit and returns true.
     */
    fun onChangeViewModelTitle(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    fun onChangeViewModelLoadingState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    fun onChangeViewModelChoice(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Flags are read and zeroed under the lock before any view is touched, so a change arriving
     * mid-pass sets fresh bits and triggers another pass instead of being lost. Example: if only
     * the loading state changed, flag is 0x4; masks 0x76 and 0x64 match, the choice flow is not
     * re-read, and only setLoading runs on the two buttons.
     */
    override fun executeBindings() {
        var viewModel_title = 0
        var javaLangBoolean = false
        var languageItemViewModelLoadingStateGetValueJavaLangBoolean = false
        var viewModelChoice: ChoiceType? = null
        var nullableJavaLangInviewModelChoiceGetValue: Int? = null
        var viewModelChoiceCancellable = false
        var viewModelChoicePrimaryButtonStyle: ButtonStyle? = null
        var primaryButtonHandler: PrimaryButtonHandler? = null
        var secondaryButtonHandler: SecondaryButtonHandler? = null
        var flag: Long
        synchronized(this) {
            flag = mDirtyFlags
            mDirtyFlags = 0L
        }
        val textListener = this.textListener
        val languageItem = this.languageItem
        // Every later view-update mask is a subset of 0x76, so when none of these bits is set no
        // view here changes and only the included buttons run their own pending bindings.
        if ((flag and 0x76L) != 0L) {

            if ((flag and 0x72L) != 0L) {
                // read languageItem.choice
                val kotlinxCoroutinesFlowStateFlowViewModelChoice = languageItem?.choiceType
                // Registers this binding on the current choice flow under local id 1, so its
                // emissions reach onFieldChange; with a null view model there is nothing to
                // observe.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, kotlinxCoroutinesFlowStateFlowViewModelChoice)

                // read languageItem.choice.value
                viewModelChoice = kotlinxCoroutinesFlowStateFlowViewModelChoice?.value

                // When the choice is null, these fields keep their defaults of null, 0 and false,
                // which hides the divider and the image.
                if ((flag and 0x62L) != 0L && viewModelChoice != null) {
                    nullableJavaLangInviewModelChoiceGetValue = viewModelChoice.illustrationRes
                    viewModel_title = viewModelChoice.title
                    viewModelChoiceCancellable = viewModelChoice.isCancellable
                    viewModelChoicePrimaryButtonStyle = viewModelChoice.primaryButtonStyle
                }
            }

            if ((flag and 0x64L) != 0L) {
                // read languageItem.loadingState
                val kotlinxCoroutinesFlowStateFlowViewModelLoadingState = languageItem?.uiState
                // Local id 2 matches the loading-state branch of onFieldChange.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, kotlinxCoroutinesFlowStateFlowViewModelLoadingState)

                // read languageItem.loadingState.getValue()
                val languageItemViewModelLoadingStateGetValue = kotlinxCoroutinesFlowStateFlowViewModelLoadingState?.value

                // Only the exact states select a spinner: PRIMARY_BUTTON_LOADING sets the left
                // button loading, SECONDARY_BUTTON_LOADING sets the right one, and any other
                // value, null included, leaves both idle.
                languageItemViewModelLoadingStateGetValueJavaLangBoolean = (languageItemViewModelLoadingStateGetValue == ChoiceDialogUiState.SECONDARY_BUTTON_LOADING)
                javaLangBoolean = (languageItemViewModelLoadingStateGetValue == ChoiceDialogUiState.PRIMARY_BUTTON_LOADING)
            }

            // Handlers are created or retargeted only when a view model is present, so their
            // stored model is set before they are attached; with a null model both click listeners
            // become null.
            if ((flag and 0x60L) != 0L && languageItem != null) {
                var primary = mViewModelOnPrimaryButtonClickedKotlinJvmFunctionsFunction0
                if (primary == null) {
                    primary = PrimaryButtonHandler()
                    mViewModelOnPrimaryButtonClickedKotlinJvmFunctionsFunction0 = primary
                }
                primaryButtonHandler = primary.withViewModel(languageItem)
                var secondary = mViewModelOnSecondaryButtonClickedKotlinJvmFunctionsFunction0
                if (secondary == null) {
                    secondary = SecondaryButtonHandler()
                    mViewModelOnSecondaryButtonClickedKotlinJvmFunctionsFunction0 = secondary
                }
                secondaryButtonHandler = secondary.withViewModel(languageItem)
            }
        }
        // An HTML description resource takes priority and is rendered as clickable text whose link
        // taps go to textListener; otherwise the plain description is used.
        if ((flag and 0x72L) != 0L) {
            val titleText = this.titleText
            val htmlDescriptionRes = viewModelChoice?.htmlDescriptionRes
            if (htmlDescriptionRes != null) {
                val string = titleText.context.getString(htmlDescriptionRes)
                HtmlTextUtils.setClickableHtml(titleText, string, R.color.accent_600, textListener)
            } else {
                // The description is either plain text or a string resource id
                val description = viewModelChoice?.description()
                // A null choice yields a null description, which reaches the throwing branch just
                // like any type other than String or Int.
                val sequence: CharSequence = when (description) {
                    is String -> description
                    is Int -> titleText.context.getString(description)
                    else -> throw IllegalArgumentException("Can't use type " + description?.javaClass)
                }
                titleText.setText(sequence)
            }
        }
        if ((flag and 0x62L) != 0L) {
            this.divider.setVisible(viewModelChoiceCancellable)
            val illustrationRes = viewModelChoice?.illustrationRes
            // The image is set only for a non-null id; the visibility call below hides the image
            // when the id is null.
            if (illustrationRes != null) {
                this.flagImage.setImageResource(illustrationRes)
            }
            this.flagImage.setVisibleIfNotNull(nullableJavaLangInviewModelChoiceGetValue)
            // The left button's style follows the choice, while the right button gets SECONDARY in
            // the 0x40 block.
            this.leftButton.setActionHandler(viewModelChoicePrimaryButtonStyle)
            this.subtitleText.setText(viewModel_title)
        }
        // These values never depend on the view model, so they are applied only on a full rebind.
        if ((flag and 0x40L) != 0L) {
            this.leftButton.setEnabled(true)
            this.rightButton.setEnabled(true)
            this.rightButton.setActionHandler(ButtonStyle.SECONDARY)
        }
        if ((flag and 0x64L) != 0L) {
            this.leftButton.setLoading(javaLangBoolean)
            this.rightButton.setLoading(languageItemViewModelLoadingStateGetValueJavaLangBoolean)
        }
        if ((flag and 0x60L) != 0L) {
            this.leftButton.setClickListener(primaryButtonHandler)
            this.rightButton.setClickListener(secondaryButtonHandler)
        }
        // Runs the included button bindings after their inputs were set above, so they show the
        // new loading state and handlers in this same pass.
        executeBindingsOn(this.leftButton)
        executeBindingsOn(this.rightButton)
    }

    /**
     * withViewModel returns this same instance, so the left button's listener object stays the
     * same across rebinds.
     */
    class PrimaryButtonHandler : Function0<Unit> {

        private var value: ChoiceViewModel? = null

        fun withViewModel(param: ChoiceViewModel?): PrimaryButtonHandler {
            this.value = param
            return this
        }

        /**
         * Uses the model stored by withViewModel; invoking before one is stored throws
         * NullPointerException.
         */
        override fun invoke(): Unit {
            this.value!!.onPrimaryButtonClicked()
        }

    }

    class SecondaryButtonHandler : Function0<Unit> {

        private var value: ChoiceViewModel? = null

        fun withViewModel(param: ChoiceViewModel?): SecondaryButtonHandler {
            this.value = param
            return this
        }

        override fun invoke(): Unit {
            this.value!!.onSecondaryButtonClicked()
        }

    }

    companion object {
        /**
         * Eight bound views in total; root slot 0 holds the two loading_button includes at slots 5
         * and 6.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(8)
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            val includes = arrayOf("loading_button", "loading_button")
            val includeIds = intArrayOf(5, 6)
            val layouts = intArrayOf(R.layout.loading_button, R.layout.loading_button)
            sIncludes.setIncludes(0, includes, includeIds, layouts)

            // The scroll view gets slot 7 from mapBindings, but no binding code here reads it.
            sViewsWithIds.put(R.id.scroll_view, 7)
        }
    }

    /**
     * mapBindings walks the root once and returns the views in the slot order the private
     * constructor expects.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds))

    /**
     * Tags on bound views are cleared, the included bindings are registered as children, and this
     * binding is stored on the root so it can be looked up from the view. invalidateAll then
     * replaces the initial -1 flags with 0x40 and schedules the first full pass.
     */
    init {
        this.titleText.setTag(null)
        this.divider.setTag(null)
        this.flagImage.setTag(null)
        this.mboundView0 = (os[0] as ConstraintLayout)
        this.mboundView0.setTag(null)
        setContainedBinding(this.leftButton)
        setContainedBinding(this.rightButton)
        this.subtitleText.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Sets only 0x40, which is in every mask, so the next pass reapplies every view; the included
     * buttons are invalidated as well.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        this.leftButton.invalidateAll()
        this.rightButton.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work if this binding or either included button still has dirty flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.leftButton.hasPendingBindings()) {
            return true
        }
        if (this.rightButton.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Local ids match the registrations in executeBindings, with 1 for the choice flow and 2 for
     * the loading state; ids 0 and 3 set bits 0x1 and 0x8, and any other id returns false.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        var javaLangBooleanFalse: Boolean = false
        when (localFieldId) {
            0 -> {
                return onChangeViewModelTitle(fieldId)
            }
            1 -> {
                return onChangeViewModelChoice(fieldId)
            }
            2 -> {
                return onChangeViewModelLoadingState(fieldId)
            }
            3 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                    }
                    return true
                }
                return false
            }
        }
        return javaLangBooleanFalse
    }
}

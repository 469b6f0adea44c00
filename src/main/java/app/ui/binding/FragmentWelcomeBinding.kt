/*
 * Binds the welcome screen, using two included button bindings, two clickable text views, an image
 * button and a title, all driven by an OnboardingView and a WelcomeViewModel. Setters and
 * field-change callbacks only record dirty bits and request a rebind. executeBindings later
 * snapshots those bits and reapplies only the groups they select. The view model's appearance
 * StateFlow is registered as observed local field 0, so each emission sets bit 1 and reruns the
 * visibility and title logic. Clicks come back through onItemSelected (indices 1 and 2) and
 * execute (the continue action), which read whichever model is current at click time.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import app.callbacks.ActionFunction
import app.callbacks.IndexedClickListener
import app.factory.language.LoginVisibility
import app.factory.language.UserType
import app.factory.language.WelcomeViewModel
import app.model.AuthButtonStyle
import app.model.ButtonStyle
import app.ui.bindings.setVisible
import com.application.xeropan.R
import kotlinx.coroutines.flow.StateFlow
import onboarding.OnboardingView

/**
 * The private constructor takes the views and nested bindings from mapBindings by slot index.
 * Slots 5 and 6 hold the included layouts, and slot 7 is mapped but never kept as a field.
 */
class FragmentWelcomeBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>
) : ActionFooterBinding(
    bindingComponent, root,
    bindings[6] as LottieTextBinding, bindings[5] as LottieLoadingBinding,
    bindings[3] as TextView, bindings[1] as ImageButton,
    bindings[2] as TextView, bindings[4] as TextView
), IndexedClickListener.ItemClickCallback, ActionFunction.Action {

    /**
     * mapBindings walks root and fills an 8-slot array using the include and ID tables, which the
     * companion object fills when the class loads.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds)
    )

    /**
     * This is created on the first rebind that has a footer action, then reused; later rebinds
     * only swap its target model.
     */
    private var mDktLoginClickAction: FragmentWelcomeBinding.DktLoginClickAction? = null

    // The base class names the views by position: the loading button is its primary action, the
    // DKT login button its action button, and the three texts follow the tags binding_2 to 4.
    private val textButton get() = primaryAction
    private val loadingButton get() = actionButton
    private val imageButton get() = closeButton
    private val firstButton get() = messageView
    private val secondButton get() = titleView
    private val titleText get() = subtitleView
    /**
     * The distinct JVM setter names stop these property setters from clashing with the public
     * setFooterData and setFooterAction overrides, which have the same signatures.
     */
    @set:JvmName("assignFooterData") private var footerData: OnboardingView?
        get() = mFooterData
        set(value) { mFooterData = value }
    @set:JvmName("assignFooterAction") private var footerAction: WelcomeViewModel?
        get() = mFooterAction
        set(value) { mFooterAction = value }

    // Dirty bits: 1 appearance flow, 2 loading button, 4 text button,
    // 8 footer data, 16 footer action, 32 full rebind.
    private var mDirtyFlags: Long = -1

    private val boundView0: ConstraintLayout
    /**
     * These callbacks are built once in init. The indices they carry (1, 2 and 3) are what
     * onItemSelected and execute dispatch on.
     */
    private val callback52: View.OnClickListener
    private val callback54: Function0<Unit>
    private val callback53: View.OnClickListener

    /**
     * Included bindings are registered as children so they rebind with this one. invalidateAll
     * runs last, after the callbacks exist, so the first full bind can install them.
     */
    init {
        setContainedBinding(textButton)
        setContainedBinding(loadingButton)
        imageButton.setTag(null)
        boundView0 = bindings[0] as ConstraintLayout
        boundView0.setTag(null)
        firstButton.setTag(null)
        secondButton.setTag(null)
        titleText.setTag(null)
        root.setTag(R.id.dataBinding, this)
        callback52 = IndexedClickListener(this, 1)
        @Suppress("UNCHECKED_CAST")
        callback54 = ActionFunction(this, 3) as Function0<Unit>
        callback53 = IndexedClickListener(this, 2)
        invalidateAll()
    }

    /**
     * The owner is passed on to both included bindings so their observation follows the same
     * lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        loadingButton.setLifecycleOwner(lifecycleOwner)
        textButton.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Nothing is accepted by variable ID. The false return means callers must use setFooterData
     * and setFooterAction instead.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }

    /**
     * This sets bit 8 and schedules a rebind. footerData itself is read at click time by
     * onItemSelected, not inside executeBindings.
     */
    override fun setFooterData(footerData: OnboardingView?) {
        this.footerData = footerData
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(35)
        super.requestRebind()
    }

    /**
     * Bit 16 is in both the 49 and 48 masks, so the next pass re-registers the appearance flow and
     * points the DKT click target at this model.
     */
    override fun setFooterAction(footerAction: WelcomeViewModel?) {
        this.footerAction = footerAction
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 16L
        }
        notifyPropertyChanged(50)
        super.requestRebind()
    }

    /**
     * Only field ID 0 counts as a change. Any other ID returns false and leaves the flags
     * untouched.
     */
    fun onChangeLoadingButton(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
                return true
            }
        }
        return false
    }

    /**
     * The call reaches here through onFieldChange for local field 0, the appearance flow. Field ID
     * 0 sets bit 1 so the next pass rereads visibility and title.
     */
    fun onChangeViewModelState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                return true
            }
        }
        return false
    }

    /**
     * Index 1 comes from the first text view's listener and index 2 from the second's. A null
     * model turns the click into a no-op.
     */
    override fun onItemSelected(index: Int) {
        when (index) {
            1 -> {
                val viewModel = footerData
                viewModel?.clearSession()
            }
            2 -> {
                val viewModel = footerAction
                viewModel?.onLoginOptionsClicked()
            }
        }
    }

    /**
     * The text button's click callback (ActionFunction with index 3) runs this. It does nothing
     * while no footer action is set.
     */
    override fun execute() {
        val viewModel = footerAction
        if (viewModel != null) {
            viewModel.onContinueButtonClicked()
        }
    }

    /**
     * Each group is chosen by a mask over the snapshot: 49 (bits 1, 16 and 32) rereads the
     * appearance, 48 (bits 16 and 32) refreshes the DKT click target, and 32 sets fixed button
     * state and listeners. For example, a flow emission alone sets only bit 1, so only visibility
     * and title change.
     */
    override fun executeBindings() {
        val changed = synchronized(this) {
            val flags = mDirtyFlags
            // Clear dirty flags before applying changes.
            mDirtyFlags = 0L
            flags
        }
        val viewModel: WelcomeViewModel? = footerAction
        var valueIsShowAllLogin = false
        var listenerTarget: FragmentWelcomeBinding.DktLoginClickAction? = null
        val appearanceChanged = changed and 49L
        val value: LoginVisibility?
        val loginVisible: Boolean
        if (appearanceChanged != 0L) {
            // Registering at local field 0 replaces any earlier flow, so emissions route to
            // onFieldChange(0). A null model unregisters it and leaves value null.
            val viewModelAppearance: StateFlow<LoginVisibility>? = viewModel?.appearance
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelAppearance)
            value = viewModelAppearance?.value
            // A null value matches neither case, so the DKT button is hidden and the other three
            // views are shown. ShowAllLogin shows all four views, while HideAllLogin hides all
            // four.
            val valueIsHideAllLogin = value is LoginVisibility.HideAllLogin
            valueIsShowAllLogin = value is LoginVisibility.ShowAllLogin
            loginVisible = !valueIsHideAllLogin
            // With a null model the target stays null, and the animation-end callback below is
            // then set to null.
            if ((changed and 48L) != 0L && viewModel != null) {
                listenerTarget = mDktLoginClickAction
                if (listenerTarget == null) {
                    listenerTarget = FragmentWelcomeBinding.DktLoginClickAction()
                    mDktLoginClickAction = listenerTarget
                }
                listenerTarget.withViewModel(viewModel)
            }
        } else {
            // These defaults are never applied, because the block that uses them also requires
            // appearanceChanged.
            value = null
            loginVisible = false
        }

        // Set once per full rebind: click listeners, the text button enabled, not loading, the DKT
        // login button shown but disabled.
        if ((changed and 32L) != 0L) {
            this.textButton.setEnabled(true)
            this.textButton.setLoading(false)
            // callback54 ends in execute(), so the continue action always reads the footer action
            // current at click time.
            this.textButton.setClickListener(callback54)
            this.textButton.setActionHandler(ButtonStyle.PRIMARY)
            this.loadingButton.setIsVisible(true)
            this.loadingButton.setIsEnabled(false)
            this.loadingButton.setViewModel(AuthButtonStyle.DKT_SECONDARY)
            this.firstButton.setOnClickListener(callback52)
            this.secondButton.setOnClickListener(callback53)
        }

        if ((changed and 48L) != 0L) {
            // The DKT button receives the click target through its animation-end hook.
            this.loadingButton.setOnAnimationEnd(listenerTarget)
        }

        if (appearanceChanged != 0L) {
            this.loadingButton.root.setVisible(valueIsShowAllLogin)
            this.imageButton.setVisible(loginVisible)
            this.firstButton.setVisible(loginVisible)
            this.secondButton.setVisible(loginVisible)
            // The title uses equality with HideAllLogin(PUBLIC_ADMINISTRATION). Any other value,
            // including HideAllLogin with another user type or null, gives the default title.
            titleText.setText(
                titleText.context.getString(
                    if (value == LoginVisibility.HideAllLogin(UserType.PUBLIC_ADMINISTRATION))
                        R.string.welcome_title_public_administration
                    else
                        R.string.welcome_title
                )
            )
        }
        // Included bindings are flushed after this binding's setters, so they apply the values
        // just passed to them in this same pass.
        executeBindingsOn(loadingButton)
        executeBindingsOn(textButton)
    }

    /**
     * The binding is pending if this binding or either included binding has unapplied changes.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (loadingButton.hasPendingBindings()) {
            return true
        }
        if (textButton.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * The flags are replaced rather than ORed. Bit 32 alone still matches all three masks, so
     * every group is rebuilt, and both included bindings are invalidated as well.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 32L
        }
        loadingButton.invalidateAll()
        textButton.invalidateAll()
        super.requestRebind()
    }

    /**
     * Local field 0 is the appearance flow, and fields 1 and 2 set the DKT and text button bits.
     * Each one reacts only to field ID 0.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelState(fieldId)
            }
            1 -> {
                return onChangeLoadingButton(fieldId)
            }
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 4L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * This is a single reusable click target. executeBindings points it at the current
     * WelcomeViewModel and hands it to the DKT button.
     */
    class DktLoginClickAction : Function0<Unit> {
        private var value: WelcomeViewModel? = null

        fun withViewModel(value: WelcomeViewModel?): FragmentWelcomeBinding.DktLoginClickAction {
            this.value = value
            return this
        }

        /**
         * withViewModel must have received a non-null model first, or the !! throws
         * NullPointerException.
         */
        override fun invoke() {
            this.value!!.onKretaButtonClicked()
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(8)
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * The two includes sit inside root view 0 and fill slots 5 and 6 of the mapped array, and
         * illustration_view takes slot 7.
         */
        init {
            sIncludes.setIncludes(
                0, arrayOf("authentication_button", "loading_button"),
                intArrayOf(5, 6),
                intArrayOf(
                    R.layout.authentication_button,
                    R.layout.loading_button
                )
            )
            sViewsWithIds.put(R.id.illustration_view, 7)
        }
    }
}

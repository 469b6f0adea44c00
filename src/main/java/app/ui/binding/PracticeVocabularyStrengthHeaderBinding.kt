/*
 * Binds a vocabulary-strength header: the passive/active ratio as a percentage ticker, its change
 * since the previous week with a trend icon and colored text, a Lottie animation and an included
 * loading button that starts a passive-expressions lesson. setViewModel sets a dirty bit.
 * executeBindings then registers two StateFlows of the view model, statistics and tooltip-shown,
 * under local ids 1 and 2, so their emissions return through onFieldChange as dirty bits. Each
 * pass reads the flows' current values, updates only the views whose mask matches and finally
 * executes the included button's binding. A click on the animation dismisses the view model's
 * overlay.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import app.callbacks.IndexedClickListener
import app.expressions.ExpressionStatistics
import app.model.ButtonStyle
import app.overlay.setBackgroundTintColor
import app.practice.expressions.PracticeExpressionsViewModel
import app.ui.bindings.animateAlphaAndTranslation
import app.ui.bindings.VocabularyLottieListener
import com.airbnb.lottie.LottieAnimationView
import com.application.xeropan.R
import com.robinhood.ticker.TickerView
import java.util.Locale
import kotlinx.coroutines.flow.StateFlow

/**
 * Slots: 0 is the root, 1 the animation, 2 the strength ticker, 3 the ratio container, 4 the trend
 * icon (the divider field), 5 the diff text (titleView), 6 the included loading button and 7 a
 * description text kept only in the slot table.
 */
class PracticeVocabularyStrengthHeaderBinding private constructor(
    _bindingComponent: DataBindingComponent?, _root: View, bindings: Array<Any?>,
) : LottieTickerBinding(
    _bindingComponent, _root,
    bindings[6] as LoadingButtonBinding,
    bindings[4] as View,
    bindings[5] as TextView,
    bindings[3] as ConstraintLayout,
    bindings[2] as TickerView,
    bindings[1] as LottieAnimationView,
), IndexedClickListener.ItemClickCallback {
    /**
     * The click action is created on the first bind with a view model. Later it is only repointed
     * with with(vm), so the button receives the same instance on every rebind.
     */
    private var mViewModelOnStartPassiveExpressionsLessonButtonClickedKotlinJvmFunctionsFunction0: Function0Impl? = null

    /**
     * Bits: 0x1 headerBinding (local field 0), 0x2 statistics flow (field 1), 0x4
     * tooltipShown flow (field 2), 0x8 vm, 0x10 full rebind.
     */
    private var dirtyFlags: Long = -1

    private val mboundView0: ConstraintLayout

    /**
     * Click listener for the animation view, built with this binding as its callback and index 1;
     * it is attached on a full rebind.
     */
    private val mCallback19: View.OnClickListener

    constructor(_bindingComponent: DataBindingComponent?, _root: View) : this(
        _bindingComponent, _root,
        ViewDataBinding.mapBindings(_bindingComponent, _root, 8, sIncludes, sViewsWithIds),
    )

    init {
        // The cast only checks the slot's type; no field keeps this view.
        bindings[7] as TextView
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.tag = null
        setContainedBinding(headerBinding)
        divider.tag = null
        titleView.tag = null
        contentLayout.tag = null
        valueTicker.tag = null
        animationView.tag = null
        _root.setTag(R.id.dataBinding, this)
        // Assigned before invalidateAll so the listener exists when the first full pass attaches
        // it.
        mCallback19 = IndexedClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Forwards the owner to the included button binding as well.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        headerBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * No variable id is accepted here; the view model arrives only through setViewModel.
     */
    override fun setVariable(variableId: Int, `object`: Any?): Boolean {
        return false
    }

    /**
     * Sets 0x8, which the action, statistics and tooltip masks all include, so a new view model
     * refreshes the action, both flow registrations and every view derived from them.
     */
    override fun setViewModel(vm: PracticeExpressionsViewModel?) {
        this.mViewModel = vm
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(50)
        requestRebind()
    }

    /**
     * Handles changes of the included button binding (local field 0). Field id 0 sets 0x1, and any
     * other id returns false.
     */
    fun onExpressionsChanged(
        mInternalUpdatableLiveDataInt0: Int,
    ): Boolean {
        when (mInternalUpdatableLiveDataInt0) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Called when the statistics flow (local field 1) emits; it sets 0x2 so the next pass rereads
     * the flow's value.
     */
    fun onStatisticsChanged(
        mInternalUpdatableLiveDataInt0: Int,
    ): Boolean {
        when (mInternalUpdatableLiveDataInt0) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Called when the tooltip flow (local field 2) emits; it sets 0x4 so the next pass rereads the
     * flag.
     */
    private fun onTooltipShownChanged(
        mInternalUpdatableLiveDataInt0: Int,
    ): Boolean {
        when (mInternalUpdatableLiveDataInt0) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * The source id is ignored because the animation view's listener is the only one built here.
     * Before a view model is set, a click does nothing.
     */
    override fun onItemSelected(sourceId: Int) {
        val mExpressionsVm = mViewModel
        if (mExpressionsVm != null) {
            mExpressionsVm.dismissOverlay()
        }
    }

    override fun executeBindings() {
        // Reading and clearing the bits under the lock means changes that arrive mid-pass are kept
        // for the next pass.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val vm = this.mViewModel
        val startLessonAction: Function0Impl?
        val statistics: ExpressionStatistics?
        val tooltipShown: Boolean?
        if ((0x1eL and dirtyFlags) != 0L) {
            // The action is rebuilt only on a view model change or a full rebind. With no view
            // model it stays null, so the button receives null rather than an action without a
            // target.
            if ((dirtyFlags and 0x18L) != 0L && vm != null) {
                var action = mViewModelOnStartPassiveExpressionsLessonButtonClickedKotlinJvmFunctionsFunction0
                if (action == null) {
                    action = Function0Impl()
                    mViewModelOnStartPassiveExpressionsLessonButtonClickedKotlinJvmFunctionsFunction0 = action
                }
                action.with(vm)
                startLessonAction = action
            } else {
                startLessonAction = null
            }
            if ((dirtyFlags and 0x1aL) != 0L) {
                val statisticsFlow: StateFlow<ExpressionStatistics>? = vm?.expressionStatistics
                // Registering again moves observation to the current view model's flow under local
                // id 1, and a null flow clears the registration. The current value is read at
                // once, so the pass does not wait for an emission.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, statisticsFlow)
                statistics = statisticsFlow?.value
            } else {
                statistics = null
            }
            if ((dirtyFlags and 0x1cL) != 0L) {
                val tooltipShownFlow: StateFlow<Boolean>? = vm?.isTooltipFlowShown
                // Same as for statistics, under local id 2 for the tooltip flag.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, tooltipShownFlow)
                tooltipShown = tooltipShownFlow?.value
            } else {
                tooltipShown = null
            }
        } else {
            startLessonAction = null
            statistics = null
            tooltipShown = null
        }
        if ((0x1cL and dirtyFlags) != 0L) {
            // The button's enabled state follows the tooltip flag and becomes null when no view
            // model is set.
            headerBinding.setEnabled(tooltipShown)
        }
        // Setup done only on a full rebind: text, style, no loading state and the animation's click
        // listener.
        if ((0x10L and dirtyFlags) != 0L) {
            headerBinding.setLoading(false)
            headerBinding.setText(
                root.resources.getString(R.string.practice_expressions_test_passive_expressions)
            )
            headerBinding.setActionHandler(ButtonStyle.PRIMARY)
            animationView.setOnClickListener(mCallback19)
        }
        if ((dirtyFlags and 0x18L) != 0L) {
            // Runs on a view model change or a full rebind, so a removed view model passes null to
            // the button.
            headerBinding.setClickListener(startLessonAction)
        }
        // When statistics is null, this block is skipped and the views keep what they last showed.
        if ((dirtyFlags and 0x1aL) != 0L && statistics != null) {
            val trendIcon = this.divider
            val ratioDiff = statistics.passiveActiveRatioPrevWeekDiff
            if (ratioDiff != null) {
                // A negative diff gives a downward trend in error color, a positive one an upward
                // trend in success color, and exactly zero a constant trend in warning color. A
                // null diff leaves the icon and the text as they were.
                val iconRes = if (ratioDiff < 0.0f) R.drawable.ic_trending_down
                else if (ratioDiff > 0.0f) R.drawable.ic_trending_up
                else R.drawable.ic_trending_constant
                trendIcon.background = ContextCompat.getDrawable(trendIcon.context, iconRes)
                trendIcon.setBackgroundTintColor(
                    if (ratioDiff < 0.0f) R.color.error_500
                    else if (ratioDiff > 0.0f) R.color.success_500
                    else R.color.warning_600
                )
            }
            val ratioDiffText = this.titleView
            val diff = statistics.passiveActiveRatioPrevWeekDiff
            if (diff != null) {
                // Worked example: diff 0.034 gives "+" and "3.4", so "+3.4" fills the percentage
                // string. -0.05 gives "" and "-5.0", with the minus coming from the formatting,
                // and zero gives "+0.0". The decimal separator follows the default locale.
                val sign = if (diff >= 0.0f) "+" else ""
                val percent = diff * 100.0f
                val formatted = String.format(Locale.getDefault(), "%.1f", percent)
                ratioDiffText.text = ratioDiffText.context.getString(R.string.percentage, sign + formatted)
                val colorRes = if (diff < 0.0f) R.color.error_500
                else if (diff > 0.0f) R.color.success_500
                else R.color.warning_600
                ratioDiffText.setTextColor(ContextCompat.getColor(ratioDiffText.context, colorRes))
            }
            val ratioContainer = this.contentLayout
            val hasRatioDiff = statistics.passiveActiveRatioPrevWeekDiff != null
            val duration = ratioContainer.resources.getInteger(R.integer.vocabulary_strength_anim_duration).toLong()
            // Without a diff, a visible container fades out while sliding down by its own height.
            // With a diff, it is reset to transparent, visible and shifted down, then animated
            // back in, so the entry animation replays on every statistics pass that carries a
            // diff.
            if (!hasRatioDiff && ratioContainer.visibility == View.VISIBLE) {
                animateAlphaAndTranslation(
                    ratioContainer, 0.0f, ratioContainer.height.toFloat(), duration
                )
            } else if (hasRatioDiff) {
                ratioContainer.alpha = 0.0f
                ratioContainer.visibility = View.VISIBLE
                ratioContainer.translationY = ratioContainer.height.toFloat()
                animateAlphaAndTranslation(ratioContainer, 1.0f, 0.0f, duration)
            }
            val strengthTicker = this.valueTicker
            val strength = statistics.passiveActiveRatio
            val strengthText: String
            // Exactly 0 and exactly 1 print as whole numbers; any other value gets one decimal, so
            // 0.456 becomes "45.6".
            if (strength == 0.0f) {
                strengthText = "0"
            } else if (strength == 1.0f) {
                strengthText = "100"
            } else {
                val percent = statistics.passiveActiveRatio * 100.0f
                strengthText = String.format(Locale.getDefault(), "%.1f", percent)
            }
            strengthTicker.setText(strengthTicker.context.getString(R.string.percentage, strengthText))
            val strengthAnimation = this.animationView
            // A composition-loaded listener, built from the animation view and the current
            // statistics, is added on every statistics pass.
            strengthAnimation.addLottieOnCompositionLoadedListener(VocabularyLottieListener(strengthAnimation, statistics))
        }
        // Runs the included button's pending bindings in this same pass, after this binding's
        // views.
        executeBindingsOn(headerBinding)
    }

    /**
     * Reports pending work if either this binding or the included button has unapplied changes.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Replaces any bits with 0x10, which every mask except the button's 0x1 includes, and
     * invalidates the button too.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        headerBinding.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int, `object`: Any?, fieldId: Int,
    ): Boolean {
        // Local ids are 0 for the included button, 1 for the statistics flow and 2 for the tooltip
        // flow; the casts only check types before delegating.
        when (localFieldId) {
            0 -> {
                `object` as LoadingButtonBinding?
                return onExpressionsChanged(fieldId)
            }
            1 -> {
                `object` as StateFlow<*>?
                return onStatisticsChanged(fieldId)
            }
            2 -> {
                `object` as StateFlow<*>?
                return onTooltipShownChanged(fieldId)
            }
        }
        return false
    }

    /**
     * Zero-argument action handed to the start button. invoke forwards to the view model set by
     * with, which must be non-null by then.
     */
    class Function0Impl : Function0<Unit> {
        private var value: PracticeExpressionsViewModel? = null

        /**
         * Returns this, so the same instance can be repointed and passed on in one expression.
         */
        fun with(value: PracticeExpressionsViewModel?): Function0Impl {
            this.value = value
            return this
        }

        override fun invoke() {
            value!!.onStartPassiveExpressionsLessonButtonClicked()
            return
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray

        /**
         * Eight slots: the root (index 0) includes loading_button into slot 6, and
         * ratio_diff_desc_view is found by id into slot 7.
         */
        init {
            val includes = ViewDataBinding.IncludedLayouts(8)
            val layoutIds = intArrayOf(R.layout.loading_button)
            val layouts = arrayOf("loading_button")
            includes.setIncludes(0, layouts, intArrayOf(6), layoutIds)
            sIncludes = includes
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.ratio_diff_desc_view, 7)
        }
    }
}

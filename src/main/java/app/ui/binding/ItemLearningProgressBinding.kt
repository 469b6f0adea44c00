/*
 * Binds a learning-progress card: a ProgressStat picks the card type, and a LearningStats value
 * fills two labeled counters and an optional primary ticker. The card type also picks an icon, a
 * background and the titles, and an included shimmer footer sits below. Each setter sets a dirty
 * bit under the binding's lock and requests a rebind. executeBindings then takes and clears all
 * the bits at once and refreshes only the view groups whose mask overlaps them. The footer is a
 * nested binding: it gets the same lifecycle owner, is invalidated along with this one and is
 * executed at the end of every pass.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.profile.ProgressStat
import app.learning.LearningStats
import app.ui.bindings.setCardTitle
import app.ui.bindings.setSpentTimeText
import app.ui.bindings.setStatValue
import com.application.xeropan.R
import com.robinhood.ticker.TickerView

/**
 * Maps the eleven slots that mapBindings found onto the base class's view fields: slot 0 is the
 * root, 9 is the included footer and 10 is a container kept only in the slot table.
 */
class ItemLearningProgressBinding private constructor(
    _bindingComponent: DataBindingComponent?, _root: View, bindings: Array<Any?>,
) : TickerBinding(
    _bindingComponent, _root,
    bindings[5] as TickerView,
    bindings[4] as TextView,
    bindings[3] as TickerView,
    bindings[2] as TextView,
    bindings[1] as View,
    bindings[6] as TextView,
    bindings[8] as TickerView,
    bindings[7] as TextView,
    bindings[9] as ItemSelectableShimmerBinding,
) {
    // The views under the names this binding uses; the base class names them by position.
    private val primaryValueTicker: TickerView get() = currentTicker
    private val firstLabel: TextView get() = currentLabel
    private val firstCounter: TickerView get() = previousTicker
    private val firstTitle: TextView get() = previousLabel
    private val icon: View get() = divider
    private val secondLabel: TextView get() = caption
    private val secondCounter: TickerView get() = changeTicker
    private val secondTitle: TextView get() = changeLabel

    /**
     * Pending-update bits are 0x1 footer change, 0x2 stat type, 0x4 expanded, 0x8 stats and 0x10
     * full rebind. Starting at -1 marks everything dirty until init's invalidateAll narrows it to
     * 0x10.
     */
    private var dirtyFlags: Long = -1

    private val mboundView0: ConstraintLayout

    constructor(_bindingComponent: DataBindingComponent?, _root: View) : this(
        _bindingComponent, _root,
        ViewDataBinding.mapBindings(_bindingComponent, _root, 11, sIncludes, sViewsWithIds),
    )

    /**
     * Clears the tags mapBindings used to locate each view and tags the root so the binding can be
     * found from its view. invalidateAll runs last, so the first pass is a full bind.
     */
    init {
        // The cast only checks the slot's type; no field keeps this view.
        bindings[10] as LinearLayout
        primaryValueTicker.tag = null
        firstLabel.tag = null
        firstCounter.tag = null
        firstTitle.tag = null
        icon.tag = null
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.tag = null
        secondLabel.tag = null
        secondCounter.tag = null
        secondTitle.tag = null
        setContainedBinding(footerBinding)
        _root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Forwards the owner so the included footer works with the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        footerBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * No variable id is accepted here; values arrive only through the typed setters below.
     */
    override fun setVariable(variableId: Int, `object`: Any?): Boolean {
        return false
    }

    /**
     * Each setter stores its value, sets its own dirty bit under the lock, notifies its property
     * id and schedules executeBindings.
     */
    override fun setDataViewModel(dataViewModel: ProgressStat?) {
        this.mDataViewModel = dataViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    override fun setExpanded(expanded: Boolean?) {
        this.mExpanded = expanded
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(19)
        requestRebind()
    }

    override fun setPriceViewModel(priceViewModel: LearningStats?) {
        this.mPriceViewModel = priceViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(22)
        requestRebind()
    }

    override fun executeBindings() {
        // Reading and clearing the bits in one locked step means a setter that runs during this
        // pass sets a bit for the next pass instead of being lost.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val dataViewModel = this.mDataViewModel
        val expanded = this.mExpanded
        val priceViewModel = this.mPriceViewModel
        // 0x14 is the expanded bit or the full-rebind bit.
        val expandedDirty = dirtyFlags and 0x14L
        var drawable: Drawable? = null
        // 0x1a is stat type, stats or full rebind; the counters depend on both values.
        if ((dirtyFlags and 0x1aL) != 0L) {
            val ticker = primaryValueTicker
            // Shown only for time spent, unless the primary value is zero while the secondary one is not
            val showPrimaryValue = dataViewModel == ProgressStat.TIME_SPENT_IN_APP && priceViewModel != null &&
                !(priceViewModel.hours <= 0 &&
                    (priceViewModel.hours != 0 || priceViewModel.minutes != 0))
            ticker.visibility = if (showPrimaryValue) View.VISIBLE else View.GONE
            // Worked cases for TIME_SPENT_IN_APP: hours 2 shows "2"; hours 0 with minutes 0 shows
            // "0"; hours 0 with minutes 15 hides the ticker and passes null text.
            var primaryValue: Int? = priceViewModel?.hours
            if (!showPrimaryValue) {
                primaryValue = null
            }
            ticker.setText(primaryValue?.toString())
            ticker.setTextColor(ContextCompat.getColor(ticker.context, dataViewModel.textColor))
            // The boolean and the 1 or 2 index choose the first or second row of the same stat, so
            // both rows are filled from one pair of values.
            setSpentTimeText(firstLabel, dataViewModel, priceViewModel, true)
            setStatValue(firstCounter, dataViewModel, 1, priceViewModel)
            setSpentTimeText(secondLabel, dataViewModel, priceViewModel, false)
            setStatValue(secondCounter, dataViewModel, 2, priceViewModel)
        }
        // 0x12 is stat type or full rebind; title, icon and background depend on the type alone.
        if ((dirtyFlags and 0x12L) != 0L) {
            setCardTitle(firstTitle, dataViewModel, 1)
            val icon = this.icon
            // Branch index of the card type, as resolved by the card binder's switch map
            val switchMap = intArrayOf(1, 2, 3)
            // The map turns ordinals 0, 1 and 2 into branches 1, 2 and 3. For example, ordinal 1
            // gives the streak icon and the orange gradient background.
            val iconRes = when (switchMap[dataViewModel.ordinal]) {
                1 -> R.drawable.ic_gradient_star
                2 -> R.drawable.ic_streak
                3 -> R.drawable.ic_timer
                else -> throw NoWhenBranchMatchedException()
            }
            icon.background = ContextCompat.getDrawable(icon.context, iconRes)
            val mboundView0: View = this.mboundView0
            val backgroundRes = when (switchMap[dataViewModel.ordinal]) {
                1 -> R.drawable.progress_yellow_gradient
                2 -> R.drawable.progress_orange_gradient
                3 -> R.drawable.progress_blue_gradient
                else -> throw NoWhenBranchMatchedException()
            }
            drawable = ContextCompat.getDrawable(mboundView0.context, backgroundRes)
            mboundView0.background = drawable
            setCardTitle(secondTitle, dataViewModel, 2)
        }
        // The footer's loading state follows the expanded flag, null included.
        if (expandedDirty != 0L) {
            footerBinding.setLoading(expanded)
        }
        // Runs the footer's own pending bindings in this same pass, after this binding's views.
        executeBindingsOn(footerBinding)
    }

    /**
     * Reports pending work if either this binding or the footer has unapplied changes.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (footerBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Replaces any bits with the full-rebind bit, which every mask in executeBindings includes.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        footerBinding.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int, `object`: Any?, fieldId: Int,
    ): Boolean {
        // Local field 0 is the included footer binding.
        when (localFieldId) {
            0 -> {
                return onChangeFooterBinding(`object` as ItemSelectableShimmerBinding?, fieldId)
            }
        }
        return false
    }

    /**
     * Field id 0 means any property of the footer changed; it sets 0x1, which keeps
     * hasPendingBindings true until the next pass. Other ids return false.
     */
    private fun onChangeFooterBinding(footerBinding: ItemSelectableShimmerBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray

        /**
         * The root layout (index 0) includes item_selectable_shimmer into slot 9, and
         * first_counter_container is found by id into slot 10.
         */
        init {
            val includes = ViewDataBinding.IncludedLayouts(11)
            includes.setIncludes(
                0, arrayOf("item_selectable_shimmer"), intArrayOf(9), intArrayOf(R.layout.item_selectable_shimmer)
            )
            sIncludes = includes
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.first_counter_container, 10)
        }
    }
}

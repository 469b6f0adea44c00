/*
 * Binds one match-the-pairs row, where a MatchThePairsItem provides the fixed text, the paired
 * text and a GapState. setVariable stores the item and sets bit 1. On bit 1 or the full-rebind bit
 * 2, executeBindings puts the paired text on titleView with a state-dependent background and
 * colour, and the fixed text on subtitleView.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.application.xeropan.R
import feature.matchthepairs.GapState
import feature.matchthepairs.MatchThePairsItem
import com.application.xeropan.BR

class MatchThePairsItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>
) : TextPairBinding(
    bindingComponent, root, bindings[2] as TextView,
    bindings[1] as TextView
) {

    /**
     * Three slots are mapped with no include or ID tables: root at 0 and the two text views at 1
     * and 2.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds)
    )

    // Bit 1: item changed; bit 2: full rebind.
    private var mDirtyFlags: Long = -1

    private val boundView0: LinearLayout

    /**
     * Tags are cleared and root is tagged with this binding before invalidateAll schedules the
     * first full bind.
     */
    init {
        titleView.setTag(null)
        subtitleView.setTag(null)
        boundView0 = bindings[0] as LinearLayout
        boundView0.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Every variable ID is treated as the item, and any other type throws ClassCastException.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        this.itemListener = variable as MatchThePairsItem?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(BR.model)
        super.requestRebind()
        return true
    }

    override fun executeBindings() {
        val changed = synchronized(this) {
            val flags = mDirtyFlags
            // Clear dirty flags before applying changes.
            mDirtyFlags = 0L
            flags
        }
        val viewModel_ = this.itemListener
        val itemChanged = changed and 3L
        val cardDataFixItemText: String?
        val cardDataPairedItemText: String?
        val viewModelState: GapState?
        if (itemChanged != 0L && viewModel_ != null) {
            cardDataFixItemText = viewModel_.fixItemText
            cardDataPairedItemText = viewModel_.pairedItemText
            viewModelState = viewModel_.state
        } else {
            cardDataFixItemText = null
            cardDataPairedItemText = null
            viewModelState = null
        }
        if (itemChanged != 0L && viewModelState != null) {
            val context = this.titleView.context
            // Maps by GapState declaration order. The first four constants get gap backgrounds,
            // the fifth the correct-answer background and the sixth the incorrect one. Reordering
            // the enum changes the look, and a seventh constant throws here. Nothing is applied
            // while the item or its state is null.
            val background = when (viewModelState!!.ordinal + 1) {
                1 -> R.drawable.gap_empty_bg
                2 -> R.drawable.gap_filled_bg
                3 -> R.drawable.gap_empty_highlighted_bg
                4 -> R.drawable.gap_filled_highlighted_bg
                5 -> R.drawable.answer_correct_light_bg
                6 -> R.drawable.answer_incorrect_light_bg
                else -> throw NoWhenBranchMatchedException()
            }
            this.titleView.background = ContextCompat.getDrawable(context, background)
            TextViewBindingAdapter.setText(this.titleView, cardDataPairedItemText)
            // This uses the same ordinal numbering as the background. For example, ordinal 4 is
            // case 5, giving answer_correct_light_bg with success_500_dark, while ordinals 0 to 3
            // all share grey_700.
            val textColor = when (viewModelState.ordinal + 1) {
                1, 2, 3, 4 -> R.color.grey_700
                5 -> R.color.success_500_dark
                6 -> R.color.error_500
                else -> throw NoWhenBranchMatchedException()
            }
            this.titleView.setTextColor(ContextCompat.getColor(this.titleView.context, textColor))
            TextViewBindingAdapter.setText(this.subtitleView, cardDataFixItemText)
        }
    }

    /**
     * The binding stays pending until executeBindings clears the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * The flags are replaced with bit 2, which mask 3 covers, so the next pass reapplies the whole
     * item.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        super.requestRebind()
    }

    /**
     * No observable fields are registered, so a changed GapState shows only after setVariable runs
     * again.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}

/*
 * Binds one assignment tag card, where an AssignmentTag supplies the background, dot and title
 * colours, the dot visibility and the title string with its format arguments. setCardData (or
 * setVariable) stores the tag and sets bit 1. executeBindings then applies everything in one pass
 * whenever bit 1 or the full-rebind bit 2 is set.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.classroom.classlist.AssignmentTag
import app.overlay.setBackgroundTintColor
import app.ui.bindings.setVisible
import com.application.xeropan.R
import com.application.xeropan.BR

class ItemAssignmentTagBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>
) : CardBinding(
    bindingComponent, root, bindings[0] as ConstraintLayout, bindings[1] as View,
    bindings[2] as TextView
) {

    /**
     * Three views map into slots 0 to 2, with no includes or ID-only views.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds)
    )

    // Bit 1: card data changed; bit 2: full rebind.
    private var mDirtyFlags: Long = -1

    /**
     * invalidateAll here replaces the initial -1 with the full-rebind bit and schedules the first
     * bind.
     */
    init {
        cardLayout.setTag(null)
        divider.setTag(null)
        titleView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Every variable ID is treated as the card data, and a value that is not an AssignmentTag
     * throws ClassCastException.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        setCardData(variable as AssignmentTag?)
        return true
    }

    override fun setCardData(cardData: AssignmentTag?) {
        this.mCardData = cardData
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(BR.model)
        super.requestRebind()
    }

    override fun executeBindings() {
        val changed = synchronized(this) {
            val flags = mDirtyFlags
            // Clear dirty flags before applying changes.
            mDirtyFlags = 0L
            flags
        }
        val viewModel_ = mCardData
        // Mask 3 covers both bits, so a full rebind also reapplies the whole tag.
        val cardDataChanged = changed and 3L
        val cardDataIsDotVisible =
            if (cardDataChanged != 0L && viewModel_ != null) viewModel_.isDotVisible else false
        if (cardDataChanged != 0L && viewModel_ != null) {
            // Skipped while cardData is null, including a full rebind before it is set.
            this.cardLayout.setBackgroundTintColor(viewModel_.backgroundColorRes)
            this.divider.setBackgroundTintColor(viewModel_.dotColorRes)
            setVisible(this.divider, cardDataIsDotVisible)
            // This when has no else, so it compiles only while every AssignmentTag case is listed.
            // DeadlineTag and LateTag pass datetime as the one format argument, AssignmentsDueTag
            // passes its count, and the rest pass none.
            val formatArgs: Array<Any?> = when (viewModel_) {
                is AssignmentTag.DeadlineTag -> arrayOf(viewModel_.datetime)
                is AssignmentTag.LateTag -> arrayOf(viewModel_.datetime)
                AssignmentTag.SolvedTag, AssignmentTag.MissedTag,
                AssignmentTag.ObligatoryTag, AssignmentTag.VoluntaryTag -> arrayOf()
                is AssignmentTag.AssignmentsDueTag -> arrayOf(viewModel_.assignmentsCount)
            }
            this.titleView.setText(
                this.titleView.context.getString(viewModel_.titleStringRes, *formatArgs)
            )
            this.titleView.setTextColor(
                ContextCompat.getColor(this.titleView.context, viewModel_.titleColorRes)
            )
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

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        super.requestRebind()
    }

    /**
     * No observable fields are registered, so only setCardData or setVariable can mark this
     * binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}

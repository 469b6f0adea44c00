/*
 * Binds a ReachedGoalItem to the goal-stars layout. The item's description goes into one text
 * view, and its reached-goal count is formatted into the title together with a fixed total of 3.
 * setVariable and invalidateAll set dirty bits and request a rebind. executeBindings then takes
 * and clears those bits under the lock and writes both texts in one pass.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import chatbot.ui.ReachedGoalItem
import com.application.xeropan.R
import com.application.xeropan.BR

class ChatbotGoalStarsBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ChatbotGoalStarsBindingBase(
    bindingComponent,
    root,
    bindings[4] as FrameLayout?,
    bindings[2] as TextView?,
    bindings[1] as TextView?,
    bindings[6] as FrameLayout?,
    bindings[8] as FrameLayout?
) {
    /**
     * Bit 1 means a new model and bit 2 a full rebind. The -1 start keeps every bit set until init
     * replaces it with 2.
     */
    private var mDirtyFlags = -1L
    private val rootLayout: ConstraintLayout

    /**
     * mapBindings fills nine slots: 0 is the root, 1 and 2 are the text views, and 3 to 8 are the
     * id-only star views from viewsWithIds. Only slots 4, 6 and 8 are handed to the base class.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds)
    )

    init {
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.setTag(null)
        reachedGoalDescription.setTag(null)
        reachedGoalTitle.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // The initial full rebind writes the texts even if no model is ever supplied; with no
        // model the title gets a count of 0.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Other ids are refused, so the caller learns that this layout has no such variable.
        if (variableId != BR.model) return false
        this.reachedGoal = variable as ReachedGoalItem?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(BR.model)
        requestRebind()
        return true
    }

    override fun executeBindings() {
        // Snapshot and clear share one lock, so a setVariable that races with this pass re-sets
        // its bit and causes another pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val reachedGoalItem = this.reachedGoal
        val changed = dirtyFlags and 3L
        val reachedGoalsCount: Int
        val description: String?
        if (changed != 0L && reachedGoalItem != null) {
            reachedGoalsCount = reachedGoalItem.reachedGoalsCount
            description = reachedGoalItem.reachedGoalDescription
        } else {
            description = null
            reachedGoalsCount = 0
        }
        if (changed != 0L) {
            TextViewBindingAdapter.setText(reachedGoalDescription, description)
            val textView = reachedGoalTitle
            // For example, reachedGoalsCount 2 formats the title string with (2, 3), and a null
            // model formats it with (0, 3).
            textView.setText(textView.context.getString(R.string.chatbot_reached_goal_title, reachedGoalsCount, 3))
        }
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        private val includes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Gives the star backgrounds slots 3, 5 and 7 and the stars slots 4, 6 and 8, so
         * mapBindings finds them by id.
         */
        private val viewsWithIds = SparseIntArray()

        init {
            viewsWithIds.put(R.id.first_star_bg, 3)
            viewsWithIds.put(R.id.first_star, 4)
            viewsWithIds.put(R.id.second_star_bg, 5)
            viewsWithIds.put(R.id.second_star, 6)
            viewsWithIds.put(R.id.third_star_bg, 7)
            viewsWithIds.put(R.id.third_star, 8)
        }
    }
}

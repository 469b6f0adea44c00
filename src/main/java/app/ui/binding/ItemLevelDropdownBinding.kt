/*
 * Binds a level dropdown row, where a ListItem.LevelDropdownItem set through setVariable supplies
 * LevelNameDetails for the title text. Setting the item sets bit 1 and requests a rebind.
 * executeBindings rewrites the title whenever bit 1 or the full-rebind bit 2 is set.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.level.items.ListItem
import com.application.xeropan.R
import com.belriria.student.model.user.LevelNameDetails
import com.application.xeropan.BR

class ItemLevelDropdownBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>
) : TitleBinding(
    root, bindings[1] as TextView, bindingComponent
) {

    /**
     * There are four slots: root at 0, the title at 1, and container and end_icon at 2 and 3 from
     * the ID table. Only slots 0 and 1 are kept.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
    )

    // Bit 1: tab changed; bit 2: full rebind.
    private var mDirtyFlags: Long = -1

    private val boundView0: ConstraintLayout

    init {
        boundView0 = bindings[0] as ConstraintLayout
        boundView0.setTag(null)
        titleView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Every variable ID is taken as the tab item, and any other type throws ClassCastException.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        this.tab = variable as ListItem.LevelDropdownItem?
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
        val viewModel_ = this.tab
        val tabChanged = changed and 3L
        // The details are read only when bit 1 or 2 is set and the tab exists; otherwise they are
        // null.
        val levelNameDetails: LevelNameDetails? =
            if (tabChanged != 0L && viewModel_ != null) viewModel_.levelNameDetails else null
        if (tabChanged != 0L) {
            // A null tab or missing level details clear the title. For example, cefrCode
            // "B1" with displayLevel "Intermediate" gives "B1 - Intermediate", and a null cefrCode
            // gives "Intermediate".
            val details = levelNameDetails
            // Shows "<CEFR code> - <level>" when a CEFR code is known, else only the level.
            val title = details?.let { d ->
                d.cefrCode?.let { it + " - " + d.displayLevel } ?: d.displayLevel
            }
            this.titleView.setText(title)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * The flags are replaced with bit 2, which mask 3 covers, so the next pass always rewrites the
     * title.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        super.requestRebind()
    }

    /**
     * Nothing observable is registered, so a change inside the item shows only after setVariable
     * runs again.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * container and end_icon get slots in the mapped array even though this class stores
         * neither.
         */
        init {
            sViewsWithIds.put(R.id.container, 2)
            sViewsWithIds.put(R.id.end_icon, 3)
        }
    }
}

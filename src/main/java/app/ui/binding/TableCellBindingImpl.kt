/*
 * Binds a lesson table cell. The cell's text goes to setHtmlText on the single TableCellTextView,
 * and the TableSource state picks that view's background drawable and text color. Setters mark 0x1
 * for the cell and 0x2 for the state, and invalidateAll marks 0x4. executeBindings clears the
 * flags under the lock and updates text and styling separately, so a later change to one leaves
 * the other as it was.
 */
package app.ui.binding

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ui.bindings.setHtmlText
import com.application.xeropan.R
import com.belriria.student.custom_view.table.TableCellTextView
import com.belriria.student.model.learning.lesson.TableCell
import table.TableSource
import com.application.xeropan.BR

/**
 * The superclass receives slot 0 of a one-slot mapping, cast to TableCellTextView, as its
 * cellView.
 */
class TableCellBindingImpl(
    bindingComponent: DataBindingComponent?,
    root: View
) : TableCellBinding(
    bindingComponent,
    root,
    ViewDataBinding.mapBindings(
        bindingComponent,
        root,
        1,
        sIncludes,
        sViewsWithIds
    )[0] as TableCellTextView
) {
    /**
     * Starts at -1 but is replaced with 0x4 by invalidateAll in the init block.
     */
    private var mDirtyFlags: Long = -1

    /**
     * The variable id selects cell or state, and the value is cast to that variable's type. Other
     * ids are reported as not handled.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            BR.model -> setCell(value as TableCell?)
            1 -> setState(value as TableSource?)
            else -> return false
        }
        return true
    }

    override fun setState(state: TableSource?) {
        this.state = state
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        // Variable id 1 is the state property, used both for this notification and in setVariable.
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    override fun setCell(cell: TableCell?) {
        this.cell = cell
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(BR.model)
        super.requestRebind()
    }

    /**
     * The flags are read and cleared in one synchronized step, and a setter's bit that arrives
     * after that snapshot stays pending for the next pass.
     */
    override fun executeBindings() {
        var flags: Long
        var cellText: String?
        var stateColorContext: Context?
        var stateBgResource: Int
        var stateBgDrawable: Drawable?
        synchronized(this) {
            flags = mDirtyFlags

            mDirtyFlags = 0L
        }
        val cell = cell
        val state = state

        // 0x5: cell changed, 0x6: state changed (0x4 is the full rebind bit)
        if ((flags and 0x5L) != 0L) {
            cellText = cell?.text
        } else {
            cellText = null
        }

        // After the first pass, setCell alone leaves flags 0x1: the text is refreshed while the
        // background and color stay as they were.
        if ((flags and 0x5L) != 0L) {
            setHtmlText(cellView, cellText)
        }

        // This runs on a state change or a full rebind. It also runs after setCell while 0x4 is
        // still pending: 0x4|0x1 = 0x5, and 0x5 and 0x6 = 0x4. A null state, or any other
        // TableSource reaching this block, throws NoWhenBranchMatchedException. So state must be
        // set before the first binding pass executes.
        if ((flags and 0x6L) != 0L) {
            val stateDrawableContext = cellView.context

            // Background and text color come from two separate when blocks over the same state.
            // For example, GRAMMAR_HELPER gives table_cell_grammar_helper_bg with accent_700, and
            // LESSON_CONTENT gives table_cell_lesson_content_bg with grey_700.
            when (state) {
                TableSource.LESSON_CONTENT -> {
                    stateBgResource = R.drawable.table_cell_lesson_content_bg
                }
                TableSource.GRAMMAR_HELPER -> {
                    stateBgResource = R.drawable.table_cell_grammar_helper_bg
                }
                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }

            stateBgDrawable = ContextCompat.getDrawable(stateDrawableContext, stateBgResource)
            cellView.background = stateBgDrawable

            stateColorContext = cellView.context

            val stateResource: Int
            when (state) {
                TableSource.LESSON_CONTENT -> {
                    stateResource = R.color.grey_700
                }
                TableSource.GRAMMAR_HELPER -> {
                    stateResource = R.color.accent_700
                }
                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }

            val stateColor = ContextCompat.getColor(stateColorContext!!, stateResource)
            cellView.setTextColor(stateColor)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        super.requestRebind()
    }

    /**
     * No observable fields are registered, so field changes never mark the binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }

    init {
        // The init block runs after the superclass constructor, so cellView is already assigned.
        // Tagging the root with R.id.dataBinding and then calling invalidateAll queues the first
        // full pass.
        cellView.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}

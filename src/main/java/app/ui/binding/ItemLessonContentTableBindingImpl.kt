/*
 * Draws a lesson table into a GridLayout inside a horizontal scroll view. Each pass clears the
 * grid, sets a background chosen by the item's TableSource, sizes the grid from the table and
 * inflates one TableCellBinding per TableCell. setViewModel, also reached by setVariable, and
 * invalidateAll set dirty bits and request a rebind. executeBindings takes the bits under the lock
 * and rebuilds the grid when either is set. Each new cell binding gets its cell and the same
 * TableSource, and is laid out by the cell's row and column spans.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import android.widget.HorizontalScrollView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.application.xeropan.R
import com.belriria.student.model.learning.lesson.Table
import com.belriria.student.model.learning.lesson.TableCell
import table.TableSource
import app.lessoncontent.LessonItemUiModel
import com.application.xeropan.BR

/**
 * Binding for a lesson content table drawn into a GridLayout inside a horizontal scroll. Dirty
 * bits: 0x1 is set by setViewModel and 0x2 by invalidateAll.
 */
class ItemLessonContentTableBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : ItemLessonContentTableBinding(component, view, os[1] as GridLayout, os[0] as HorizontalScrollView)  {
        /**
         * Declared before the init block, so this -1 is assigned first and the init block's
         * invalidateAll then leaves 0x2. Kotlin runs initializers and init blocks in source order.
         */
        private var mDirtyFlags:Long = -1L
        /**
         * Two slots are mapped, matching the primary constructor's casts: the scroll view, which
         * is the root, in slot 0 and the grid in slot 1.
         */
        public constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view,
                2, sIncludes, sViewsWithIds))

    init {
        this.grid.tag = null
        this.scroll.tag = null
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
    

    /**
     * Goes through setViewModel, so the same dirty bit and rebind request apply.
     */
    override fun setVariable(variableId: Int, variable: Any?):Boolean  {
        // A value of another type throws ClassCastException. Null is accepted and leaves an empty
        // grid on the next pass.
        setViewModel(variable as LessonItemUiModel.TableItem?)
        return true
    }

    override fun setViewModel(ViewModel: LessonItemUiModel.TableItem?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            // OR keeps a pending 0x2 alongside the new 0x1.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.model)
        super.requestRebind()
    }

    override fun executeBindings() {
        // These stay null unless a view model is present, which sends the pass to the early return
        // after the grid is cleared.
        var viewModelContentTypeState:TableSource? = null 
        var viewModelContentTypeTable:Table? = null 
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.mViewModel
        if (dirtyFlags and 0x3L != 0L) {
        
                if (viewModel != null) {
                    // read viewModel.table
                    viewModelContentTypeTable = viewModel.table
                    // read viewModel.appearance
                    viewModelContentTypeState = viewModel.appearance
                }
        }
        if (dirtyFlags and 0x3L != 0L) {
            // Old cells are cleared first. Otherwise every rebind would add a second copy of the
            // table.
            this.grid.removeAllViews()
            // A null view model, appearance or table ends the pass with an empty grid and its
            // background unchanged.
            if (viewModelContentTypeState == null || viewModelContentTypeTable == null) return
            // The when lists every ContentType, so it needs no else branch.
            this.grid.background = ContextCompat.getDrawable(grid.context, when (viewModelContentTypeState!!) {
                        TableSource.LESSON_CONTENT -> R.drawable.table_cell_lesson_content_bg
                        TableSource.GRAMMAR_HELPER -> R.drawable.table_cell_grammar_helper_bg
                    })
            // With no rows the grid stays empty and only the background is applied.
            if (viewModelContentTypeTable!!.rows.isNotEmpty()) {
                // the column count is the sum of the column spans of the first row
                var columnCount = 0
                for (cell: TableCell in viewModelContentTypeTable.rows[0]) {
                    // A null colSpan counts as one column.
                    columnCount += cell.colSpan ?: 1
                }
                // With 2 rows of [colSpan 2, null], the grid gets 2 rows and 3 columns and holds 4
                // cells.
                this.grid.rowCount = viewModelContentTypeTable.rows.size
                this.grid.columnCount = columnCount
                // flatten yields the cells row by row, so with UNDEFINED starts GridLayout fills
                // them in reading order.
                for (cell: TableCell in viewModelContentTypeTable.rows.flatten()) {
                    // Each cell is inflated with no parent, so it has no layout params until
                    // addView gives it the grid's defaults.
                    val binding = ViewDataBinding.inflateInternal<TableCellBinding>(LayoutInflater.from(this.grid.context), R.layout.table_cell, null, false, DataBindingUtil.getDefaultComponent())
                    val cellView = binding.root
                    // Each cell binding receives its own cell and the table's shared TableSource.
                    binding.setCell(cell)
                    binding.setState(viewModelContentTypeState)
                    this.grid.addView(cellView)
                    // This cast works only after addView, when GridLayout has supplied its own
                    // LayoutParams.
                    val layoutParams = cellView.layoutParams as GridLayout.LayoutParams
                    val col = cell.colSpan ?: 1
                    val row = cell.rowSpan ?: 1
                    // An UNDEFINED start lets GridLayout place cells in order. A null span counts
                    // as 1.
                    layoutParams.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, col)
                    layoutParams.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, row)
                    // The cell is stretched both ways to fill its span.
                    layoutParams.setGravity(Gravity.FILL_HORIZONTAL or Gravity.FILL_VERTICAL or Gravity.CENTER)
                    cellView.layoutParams = layoutParams
                    // Requested because the params were changed after addView had already attached
                    // the cell.
                    cellView.requestLayout()
                }
            }
        }
    }

    override fun hasPendingBindings():Boolean {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, counts as pending.
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1, but the 0x3 test in
                // executeBindings covers both bits anyway.
                mDirtyFlags = 0x2L
        }
        super.requestRebind()
    }
    companion object {
        private val sIncludes : ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds : SparseIntArray? = null
    }
    
    public override fun onFieldChange(localFieldId: Int, variable: Any?, fieldId: Int):Boolean {
        return false 
    }
}

/*
 * Fills an expression-category list row from an ExpressionCategoryItem: the title shows a
 * formatted word count, the subtitle the category name and the icon view a background taken from
 * the category's icon. setVariable and invalidateAll mark dirty bits and request a rebind, and
 * executeBindings consumes those bits and writes all three views together. No fields are observed,
 * so changes inside the item reach the views only after the variable is set again.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.expressions.ExpressionTopic
import com.application.xeropan.R
import com.belriria.student.model.practice.ExpressionCategory
import items.ExpressionListItem.ExpressionCategoryItem
import com.application.xeropan.BR

class ItemExpressionCategoryBinding private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) : app.ui.binding.IconTextItemBinding(view, bindings[1] as ImageView, bindings[3] as TextView, bindings[2] as TextView, bindingComponent) {

    /**
     * Bit 0x1 marks a new item and 0x2 a full invalidation; both lead to the same full rebind
     * under the 0x3 mask.
     */
    private var mDirtyFlags: Long = -1

    private val mboundView0: ConstraintLayout

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent,view,mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds))

    init {
        titleText.setTag(null)
        icon.setTag(null)
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        subtitleText.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // Starting with a full invalidation makes the first pass write every view.
        invalidateAll()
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
                mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // The variable id is not checked; any value is cast to ExpressionCategoryItem and stored.
        this.mViewModel = variable as ExpressionCategoryItem?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.model)
        requestRebind()
        return true
    }

    /**
     * No observable fields are registered, so field changes never mark this binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            // Clearing inside the lock means a set arriving mid-pass sets a new bit and schedules
            // another pass.
            mDirtyFlags = 0
        }
        val viewModel = this.mViewModel
        var viewModelCategoryIcon: ExpressionTopic? = null
        var viewModelCategoryName: String? = null
        var stringValueOfViewModelAndViewModelCategoryWordCount: String? = null
        if ((dirtyFlags and 0x3L) != 0L) {
                var viewModelCategory: ExpressionCategory? = null
                if (viewModel != null) {
                    // read viewModel.category
                    viewModelCategory = viewModel.category
                }

                // A null item or category leaves the count at 0, so the title still shows the
                // formatted string with 0 while the icon type and name stay null.
                var viewModelCategoryWordCount = 0
                if (viewModelCategory != null) {
                    // read viewModel.category.icon
                    viewModelCategoryIcon = viewModelCategory.icon
                    // read viewModel.category.name
                    viewModelCategoryName = viewModelCategory.name
                    // read viewModel.category.expressionsCount
                    viewModelCategoryWordCount = viewModelCategory.expressionsCount
                }
                // read titleText.resources.getString(R.string.practice_expressions_expression_category_word_count, viewModel.category.expressionsCount)
                stringValueOfViewModelAndViewModelCategoryWordCount = titleText.resources.getString(R.string.practice_expressions_expression_category_word_count, viewModelCategoryWordCount)
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            // The title carries the formatted word count, while the category name goes to
            // subtitleText below.
            TextViewBindingAdapter.setText(this.titleText, stringValueOfViewModelAndViewModelCategoryWordCount)

            // the icon type is optional; a missing category clears the background
            val iconType = viewModelCategoryIcon
            val iconContext = icon.context
            icon.background = if (iconType != null) ContextCompat.getDrawable(iconContext, iconType.iconResId) else null

            TextViewBindingAdapter.setText(this.subtitleText, viewModelCategoryName)
        }
    }

    companion object {

        @JvmStatic private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        @JvmStatic private val sViewsWithIds: SparseIntArray? = null

    }
}

/*
 * Fills an empty-state row of the expression list with two strings chosen by the item's list type.
 * setVariable stores the empty item and marks bit 0x1, and invalidateAll marks 0x2.
 * executeBindings snapshots and clears the bits under the lock and, when either bit is set,
 * resolves both strings through the views' resources. No observable fields are registered, so
 * onFieldChange always returns false and only those two calls schedule work.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBinding.IncludedLayouts
import app.expressionlist2.ExpressionListItem
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType
import com.application.xeropan.BR

class ItemExpressionEmptyBinding private constructor(bindingComponent: DataBindingComponent?, root: View,
                                                     os: Array<Any?>) : ItemTextBinding2(bindingComponent, root, os[2] as TextView?, os[0] as ConstraintLayout?, os[1] as TextView?) {
    /**
     * Bits: 0x1 item set, 0x2 full refresh. It holds -1 until the init block's invalidateAll sets
     * 0x2.
     */
    private var mDirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, root: View)
            : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds))

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any variable id is treated as the empty item. Always returns true.
        viewModel = variable as ExpressionListItem.EmptyItem?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        this.notifyPropertyChanged(BR.model)
        requestRebind()
        return true
    }

    public override fun executeBindings() {
        var mDirtyFlags: Long
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            // Reset inside the lock so a setVariable arriving mid-pass marks fresh bits for
            // another pass.
            this.mDirtyFlags = 0
        }
        val viewModel: ExpressionListItem.EmptyItem? = this.viewModel
        // Mask 0x3 covers both ways this row is dirtied, so every scheduled pass rewrites both
        // texts.
        if ((mDirtyFlags and 0x3L) != 0L) {
            val resources = titleView.resources
            val dataViewModelType: ExpressionListType = viewModel!!.type
            val passive = ExpressionListType.Passive
            // Starts at R.string.empty and is reassigned below only for Passive, Active or
            // Favourite. For example, a Favourite item ends with
            // expression_list_favourite_empty_title.
            var titleResId = R.string.empty
            // Types are compared in the order Passive, Active, Favourite; any other type resolves
            // R.string.empty.
            titleView.text = resources.getString(
                    if (dataViewModelType == passive) R.string.expression_list_passive_empty_desc
                    else if (dataViewModelType == ExpressionListType.Active) R.string.expression_list_active_empty_desc
                    else if (dataViewModelType == ExpressionListType.Favourite) R.string.expression_list_favourite_empty_desc
                    else R.string.empty)
            val descriptionResources = descriptionView.resources
            val type = viewModel.type
            if (type == passive) {
                titleResId = R.string.expression_list_passive_empty_title
            } else if (type == ExpressionListType.Active) {
                titleResId = R.string.expression_list_active_empty_title
            } else if (type == ExpressionListType.Favourite) {
                titleResId = R.string.expression_list_favourite_empty_title
            }
            descriptionView.text = descriptionResources.getString(titleResId)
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
            // Overwrites the bits instead of ORing them in; 0x2 still falls inside the 0x3 mask,
            // so the next pass redraws both texts.
            mDirtyFlags = 0x2
        }
        requestRebind()
    }

    companion object {
        private val sIncludes: IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray?

        init {
            // The illustration view carries only an id, so it gets fixed slot 3 of the four slots
            // passed to mapBindings.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds!!.put(R.id.illustration, 3)
        }
    }

    init {
        val illustration: ImageView? = os[3] as ImageView?
        titleView.setTag(null)
        rootLayout.setTag(null)
        descriptionView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}

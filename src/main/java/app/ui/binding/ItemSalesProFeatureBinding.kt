/*
 * Shows one sales benefit as an icon with two text lines. Each of the three views is set from a
 * resource id carried by the SalesBenefit. setVariable forwards to setViewModel, which stores the
 * model, marks bit 0x1 and requests a rebind. executeBindings then snapshots and clears the bits
 * under the lock and applies the three ids. No observables are registered, so nothing else dirties
 * the row.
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
import app.di.purchase.SalesBenefit
import com.application.xeropan.R
import com.application.xeropan.BR

class ItemSalesProFeatureBinding private constructor(bindingComponent: DataBindingComponent?, root: View,
                                                     os: Array<Any?>) : ImageTextBinding2(root, os[1] as ImageView?, os[3] as TextView?, os[2] as TextView?, bindingComponent) {
    /**
     * Bits: 0x1 model set, 0x2 full refresh. For example, init leaves 0x2, a later setViewModel
     * ORs in 0x1 to give 0x3, and one pass consumes both.
     */
    private var mDirtyFlags: Long = -1
    private val mboundView0: ConstraintLayout

    constructor(bindingComponent: DataBindingComponent?, root: View)
            : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds))

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any variable id is routed here and the value is cast to SalesBenefit. Always returns
        // true.
        setViewModel(variable as SalesBenefit?)
        return true
    }

    override fun setViewModel(viewModel: SalesBenefit?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(BR.model)
        requestRebind()
    }

    public override fun executeBindings() {
        var dataTitleId = 0
        var dataIconId = 0
        var viewModelDescriptionId = 0
        var dataViewModel: SalesBenefit? = null
        var mDirtyFlags: Long
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            // Reset inside the lock so that a setViewModel arriving during this pass marks bits
            // for the next one.
            this.mDirtyFlags = 0
        }
        dataViewModel = viewModel
        // Either bit causes all three views to be rewritten in one go.
        if ((mDirtyFlags and 0x3L) != 0L) {
            if (dataViewModel != null) {
                dataIconId = dataViewModel.iconResId
                dataTitleId = dataViewModel.titleResId
                viewModelDescriptionId = dataViewModel.descriptionResId
            }
            titleView.setText(viewModelDescriptionId)
            iconView.setImageResource(dataIconId)
            subtitleView.setText(dataTitleId)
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
            // Overwrites the bits; 0x2 still falls inside the 0x3 mask checked in executeBindings.
            mDirtyFlags = 0x2
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        private val sIncludes: IncludedLayouts? = null
        /**
         * With no includes and no id-only views, mapBindings fills just the four slots that the
         * constructor casts.
         */
        private val sViewsWithIds: SparseIntArray? = null
    }

    init {
        titleView.setTag(null)
        iconView.setTag(null)
        mboundView0 = os[0] as ConstraintLayout
        mboundView0.setTag(null)
        subtitleView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}

/*
 * Binds the shop screen to a ShopViewModel by watching its selected-product flow. From the
 * selected product it sets the purchase button's label and enabled state and the price fine print
 * in titleView. Changes become bits in mDirtyFlags through onFieldChange, setViewModel or
 * invalidateAll. executeBindings takes and clears these bits, adds derived product and trial bits
 * to its local copy, and then updates the views. The loading-button include, headerBinding, shares
 * the lifecycle owner, is invalidated with this binding and runs at the end of every pass.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.model.ButtonStyle
import app.ui.bindings.setVisible
import com.application.xeropan.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.belriria.student.model.billing.Product
import shop.ShopViewModel

class FragmentShopBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ShopFragmentBinding(
    component,
    view,
    bindings[2] as TextView,
    bindings[4] as AppBarLayout,
    bindings[1] as ConstraintLayout,
    bindings[6] as RecyclerView,
    bindings[3] as LottieTextBinding,
    bindings[5] as MaterialToolbar
) {

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds)
    )

    /**
     * Bits: 0x1 header button field, 0x2 selected-product flow, 0x4 view model, 0x8 full refresh.
     * The bits 0x10/0x20 (no product/product) and 0x40/0x80 (no trial/trial) are only ever added
     * to the local copy inside executeBindings.
     */
    private var mDirtyFlags: Long = -1

    private val mboundView0: CoordinatorLayout

    init {
        titleView.setTag(null)
        rootLayout.setTag(null)
        mboundView0 = bindings[0] as CoordinatorLayout
        mboundView0.setTag(null)
        setContainedBinding(headerBinding)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        headerBinding.setLifecycleOwner(lifecycleOwner)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        var buttonText: String? = null
        // 0xe joins the flow, view model and full-refresh bits, so any of them rereads the product
        // and re-registers the flow under local field id 1.
        val productFlags = dirtyFlags and 0xeL
        val selectedProductValue: Product?
        val hasSelectedProduct: Boolean
        val hasTrialPeriod: Boolean
        if (productFlags != 0L) {
            val selectedProduct = viewModel?.observeSelectedProduct()
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, selectedProduct)

            // read selectedProduct.getValue()
            selectedProductValue = selectedProduct?.value

            // A selected product adds 0x20 and no product adds 0x10. Only 0x20 lets the button
            // title be built below.
            hasSelectedProduct = selectedProductValue != null
            if (productFlags != 0L) {
                if (hasSelectedProduct) {
                    dirtyFlags = dirtyFlags or 0x20L
                } else {
                    dirtyFlags = dirtyFlags or 0x10L
                }
            }
            if (selectedProductValue != null) {
                // read selectedProduct.getValue().getHasTrialPeriod()
                hasTrialPeriod = selectedProductValue.hasTrialPeriod
            } else {
                // Without a product the trial flag is false, so setVisible on titleView then
                // receives false.
                hasTrialPeriod = false
            }
            if ((dirtyFlags and 0x20L) != 0L) {
                if (hasTrialPeriod) {
                    dirtyFlags = dirtyFlags or 0x80L
                } else {
                    dirtyFlags = dirtyFlags or 0x40L
                }
            }
        } else {
            selectedProductValue = null
            hasSelectedProduct = false
            hasTrialPeriod = false
        }
        // Example: a product with a trial gets the trial purchase title, and one without gets the
        // plain purchase title. With no product, buttonTitle and therefore buttonText stay null,
        // and that null is passed to the button.
        val buttonTitle: String? =
            if ((dirtyFlags and 0x20L) != 0L)
                root.resources.getString(
                    if (hasTrialPeriod) R.string.shop_start_trial_purchase_button_title
                    else R.string.shop_start_purchase_button_title
                )
            else
                null
        val textFlags = dirtyFlags and 0xeL
        if (textFlags != 0L && hasSelectedProduct) {
            buttonText = buttonTitle
        }
        if (textFlags != 0L) {
            // titleView text is written only when a product exists. With none, the text keeps its
            // last value while the button is disabled.
            if (selectedProductValue != null) {
                // read product.getIntervalInMonths()
                val intervalInMonths = selectedProductValue.intervalInMonths
                // Only 1, 3, 6 and 12 months have a price pattern. Example: intervalInMonths 3
                // formats formattedPrice into the 3-month pattern and then into the fine-print
                // string. intervalInMonths 2 gives no pattern, so titleView receives empty text.
                val priceWithInterval =
                    when (intervalInMonths) {
                        1 -> {
                            titleView.resources.getString(
                                R.string.product_price_with_interval_monthly,
                                selectedProductValue.formattedPrice
                            )
                        }
                        3 -> {
                            titleView.resources.getString(
                                R.string.product_price_with_interval_3_months,
                                selectedProductValue.formattedPrice
                            )
                        }
                        6 -> {
                            titleView.resources.getString(
                                R.string.product_price_with_interval_6_months,
                                selectedProductValue.formattedPrice
                            )
                        }
                        12 -> {
                            titleView.resources.getString(
                                R.string.product_price_with_interval_yearly,
                                selectedProductValue.formattedPrice
                            )
                        }
                        else -> {
                            ""
                        }
                    }
                titleView.setText(
                    if (priceWithInterval.length > 0)
                        titleView.resources.getString(R.string.shop_purchase_button_fine_print, priceWithInterval)
                    else
                        ""
                )
            }
            // setVisible gets the trial flag, while the button's enabled state and label follow
            // whether a product is selected.
            this.titleView.setVisible(hasTrialPeriod)
            this.headerBinding.setEnabled(hasSelectedProduct)
            this.headerBinding.setText(buttonText)
        }
        // Not loading and PRIMARY style are set only on full invalidation. Product changes do
        // not touch these settings here.
        if ((dirtyFlags and 0x8L) != 0L) {
            this.headerBinding.setLoading(false)
            this.headerBinding.setActionHandler(ButtonStyle.PRIMARY)
        }
        executeBindingsOn(headerBinding)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 ->
                return onChangeHeaderButton(fieldId)

            // Local field 1 is the selected-product flow registered in executeBindings. fieldId 0
            // marks 0x2 and returns true; any other id returns false.
            1 -> {
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2
                        changed = true
                    }
                }
                return changed
            }
        }
        return false
    }

    fun onChangeHeaderButton(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces all bits with 0x8, which lies inside the 0xe mask, so one pass both rereads
            // the product and resets loading and button style.
            mDirtyFlags = 0x8
        }
        headerBinding.invalidateAll()
        requestRebind()
    }

    override fun setViewModel(viewModel: ShopViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // 0x4 is inside 0xe but not equal to 0x8, so a new model rebinds the product views
            // without resetting loading or style.
            mDirtyFlags = mDirtyFlags or 0x4
        }
        notifyPropertyChanged(50)
        requestRebind()
    }

    companion object {

        private val sIncludes: ViewDataBinding.IncludedLayouts =
            ViewDataBinding.IncludedLayouts(8)

        private val sViewsWithIds: SparseIntArray

        init {
            // Slot 1 (rootLayout) includes loading_button, bound at slot 3 as headerBinding. Ids
            // map to slots 4 to 7, and slot 7 is not passed to the base class.
            sIncludes.setIncludes(
                1, arrayOf("loading_button"),
                intArrayOf(3),
                intArrayOf(R.layout.loading_button)
            )
            sViewsWithIds = SparseIntArray().apply {
                put(R.id.appbar_layout, 4)
                put(R.id.toolbar, 5)
                put(R.id.shop_recycler_view, 6)
                put(R.id.button_container_guide, 7)
            }
        }
    }
}

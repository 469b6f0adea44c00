/*
 * Keeps a price sheet's four texts in step with the price details StateFlow of the bound view
 * model. setViewModel sets 0x2 and requests a rebind. executeBindings takes and clears the flags,
 * re-points local field 0 at the model's flow, reads its value and sets each text's visibility and
 * content from it. Each emission comes back through onFieldChange and sets 0x1. All three bits
 * share the mask 0x7, so every pass redoes all four views.
 */
package app.ui.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import app.ui.bindings.getPriceWithInterval
import app.ui.bindings.setVisible
import billing.price.PriceCommunicationDetails
import pricecommunication.PriceCommunicationViewModelContract
import com.application.xeropan.R
import kotlinx.coroutines.flow.StateFlow

/**
 * Binding of fragment_price_communication. The root holds a static title and four texts filled
 * from the view model's price details: the price with its interval, the per-month price, the
 * discount and the full against the discounted price.
 */
class FragmentPriceCommunicationBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : ViewDataBinding(bindingComponent, root, 1) {

    // Bits: 0x1 details flow (local field 0), 0x2 view model, 0x4 full rebind.
    private var mDirtyFlags: Long = -1L
    /**
     * Five slots in layout order. With null includes and ids, all of them are found by binding
     * tags, which init clears.
     */
    private val mboundView0: FrameLayout = bindings[0] as FrameLayout
    private val priceView: TextView = bindings[1] as TextView
    private val monthlyPriceView: TextView = bindings[2] as TextView
    private val discountView: TextView = bindings[3] as TextView
    private val discountedPriceView: TextView = bindings[4] as TextView
    private var mViewModel: PriceCommunicationViewModelContract? = null

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null))

    init {
        mboundView0.tag = null
        priceView.tag = null
        monthlyPriceView.tag = null
        discountView.tag = null
        discountedPriceView.tag = null
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root)
        invalidateAll()
    }

    fun getViewModel(): PriceCommunicationViewModelContract? = mViewModel

    fun setViewModel(viewModel: PriceCommunicationViewModelContract?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(50)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }

    private fun onDetailsChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                // The cast's result is dropped; it throws only if the object is not a StateFlow,
                // and null passes.
                `object` as StateFlow<*>?
                return onDetailsChanged(fieldId)
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replacing the flags with 0x4 still passes the 0x7 mask, so the next pass rebuilds
            // every view.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val vm = mViewModel
        // Only a pass with no bits set returns here.
        if ((dirtyFlags and 0x7L) == 0L) {
            return
        }
        // A null view model gives a null flow, and registering null stops observing the previous
        // model's flow.
        val detailsFlow: StateFlow<PriceCommunicationDetails?>? = vm?.priceCommunicationDetails
        // Registers field 0 on the current vm's flow; later emissions come back through
        // onFieldChange and set 0x1.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, detailsFlow)
        val details = detailsFlow?.value
        // Until the details arrive, the sheet shows only its title.
        setVisible(priceView, details != null)
        // For example, details with isSubscription false and discountPercentage 0 show only the
        // price view. With isSubscription true and 15, all four views show and the discount text
        // reads 15%.
        setVisible(monthlyPriceView, details != null && details.isSubscription)
        setVisible(discountView, details != null && details.discountPercentage > 0)
        setVisible(discountedPriceView, details != null && details.discountPercentage > 0)
        // When the details turn null again the texts keep their old content; setVisible is only
        // called with false.
        if (details != null) {
            val context = priceView.context
            priceView.text = getPriceWithInterval(
                details.formattedPrice, details.intervalInMonths, details.isSubscription, context
            )
            monthlyPriceView.text = context.getString(
                R.string.product_price_with_interval_monthly, details.discountedPricePerMonth
            )
            discountView.text = context.getString(R.string.discount_label, "${details.discountPercentage}%")
            // The full price is the first format argument and the discounted price the second.
            discountedPriceView.text = context.getString(
                R.string.price_communication_discounted, details.formattedFullPrice, details.discountedPrice
            )
        }
    }
}

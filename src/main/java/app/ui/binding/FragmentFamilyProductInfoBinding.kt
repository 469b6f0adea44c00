/*
 * Binds a FamilyProductInfoViewModel onto a layout whose root ConstraintLayout holds a description
 * label and an included loading button binding named badge. setEntry marks bit 0x4.
 * executeBindings then wires the close handler into the badge, subscribes to the entry's
 * attachedProduct StateFlow and builds the label text from the current product's price. Each
 * product emission comes back through onFieldChange with local id 1, sets bit 0x2 and requests a
 * rebind that refreshes the label. The badge follows this binding's lifecycle owner, pending
 * check, invalidation and execution.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import app.billing.familyproduct.FamilyProductInfoViewModel
import app.model.ButtonStyle
import app.text.spans.setUnderlinedText
import app.ui.bindings.getPriceWithInterval
import com.application.xeropan.R
import com.belriria.student.model.billing.Product
import kotlin.Unit
import kotlin.jvm.functions.Function0

class FragmentFamilyProductInfoBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    objects: Array<Any?>,
) : EntryRowBinding(/* root = */ view,
  objects[1] as TextView,
  objects[2] as LoadingButtonBinding,
  bindingComponent
) {

    /**
     * The bits are 0x1 for a loading button field, 0x2 for an attached product emission, 0x4 for a
     * new entry and 0x8 for a full refresh. The value starts with every bit set until
     * invalidateAll in init replaces it with 0x8.
     */
    private var mDirtyFlags: Long = -1
    private val mboundView0: ConstraintLayout
    /**
     * Kept across binds, so the badge gets the same listener object each time and only the view
     * model it targets changes.
     */
    private var mViewModelOnCloseButtonClickedKotlinJvmFunctionsFunction0: CloseClickListener? =
        null

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(
            bindingComponent, view, 6, sIncludes, sViewsWithIds
        )
    ) {
    }

    init {
        val dragHandleView = objects[3] as View
        val scrollView = objects[5] as NestedScrollView
        val title = objects[4] as TextView

        // Registers the included badge binding as a child of this binding.
        setContainedBinding(badge)
        label.setTag(null)
        mboundView0 = objects[0] as ConstraintLayout
        mboundView0.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Passed on so the included badge observes its data with the same owner.
        badge.lifecycleOwner = lifecycleOwner
    }

    /**
     * No variable id is handled here; the view model arrives only through setEntry.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }

    override fun setEntry(entry: FamilyProductInfoViewModel?) {
        this.entry = entry
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(50)
        requestRebind()
    }

    /**
     * Handles local field 0. Any fieldId other than 0 returns false, so no rebind is requested.
     */
    fun onLoadingButtonChanged(observedField: Int): Boolean {
        when (observedField) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        var model: CloseClickListener? = null
        var viewModelAttachedProductGetValue: Product? = null
        var entryAttachedProduct: kotlinx.coroutines.flow.StateFlow<Product?>? = null
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val entry = entry
        // 0xe is 0x2 | 0x4 | 0x8, so a product emission, a new entry or a full refresh each reread
        // the product. 0xc leaves out the product bit. For example, flags of 0x2 enter this block
        // but skip the inner one, leaving model null, and the matching 0xc check below then leaves
        // the click listener as it is.
        if (dirtyFlags and 0xeL != 0L) {
            if (dirtyFlags and 0xcL != 0L) {
                // With a null entry, model stays null and the badge receives a null click listener
                // below.
                if (entry != null) {
                    if (mViewModelOnCloseButtonClickedKotlinJvmFunctionsFunction0 == null) {
                        mViewModelOnCloseButtonClickedKotlinJvmFunctionsFunction0 =
                            CloseClickListener()
                    }
                    model =
                        mViewModelOnCloseButtonClickedKotlinJvmFunctionsFunction0!!
                    .setValue(entry)
                }
            }
            if (entry != null) {
                entryAttachedProduct = entry.attachedProduct
            }
            // Registers the current entry's flow as local field 1, so its later values reach
            // onAttachedProductChanged. When entry is null, a null flow is passed.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, entryAttachedProduct)
            if (entryAttachedProduct != null) {
                viewModelAttachedProductGetValue = entryAttachedProduct.value
            }
        }
        // Runs only on a full refresh, because none of these badge settings depend on the entry.
        if (dirtyFlags and 0x8L != 0L) {
            badge.setEnabled(true)
            badge.setLoading(false)
            badge.setText(
                getRoot().getResources().getString(R.string.family_product_button_title))
            badge.setActionHandler(ButtonStyle.PRIMARY)
        }
        if (dirtyFlags and 0xcL != 0L) {
            badge.setClickListener(model as (() -> Unit)?)
        }
        if (dirtyFlags and 0xeL != 0L) {
            // With no product value, the label keeps the text it already had.
            if (viewModelAttachedProductGetValue != null) {
                val priceWithInterval = getPriceWithInterval(
                    viewModelAttachedProductGetValue.formattedPrice,
                    viewModelAttachedProductGetValue.intervalInMonths,
                    viewModelAttachedProductGetValue.type.isSubscription,
                    label.getContext()
                )
                // The formatted price fills both format arguments of the description string.
                label.setText(
                    label.getResources().getString(
                        R.string.family_product_description_text, priceWithInterval, priceWithInterval
                    )
                )
                // Reads the label text back after setText, so it must run after that call. It
                // passes that text and the support email string to setUnderlinedText.
                label.setUnderlinedText(
                    label.getText().toString(),
                    label.getResources().getString(R.string.support_email_address)
                )
            }
        }
        // Runs the badge's own pending bindings in this same pass, after its properties were set
        // above.
        ViewDataBinding.executeBindingsOn(badge)
    }

    /**
     * Returns true if this binding or the included badge has changes that are not yet applied.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (badge.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        // Invalidates the badge as well, so both refresh together.
        badge.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onLoadingButtonChanged(fieldId)
            1 -> return onAttachedProductChanged(fieldId)
        }
        return false
    }

    /**
     * Product emissions arrive with fieldId 0; any other fieldId is ignored.
     */
    fun onAttachedProductChanged(observedField: Int): Boolean {
        when (observedField) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Wraps onCloseButtonClicked as a Function0 for the badge's click listener. setValue returns
     * the same object, so it can be updated and assigned in one expression.
     */
    class CloseClickListener : Function0<Unit?> {
        private var value: FamilyProductInfoViewModel? = null
        fun setValue(value: FamilyProductInfoViewModel?): CloseClickListener {
            this.value = value
            return this
        }

        /**
         * Calls onCloseButtonClicked on the view model stored most recently, then returns null to
         * match the Unit? return type.
         */
        override fun invoke(): Unit? {
            value!!.onCloseButtonClicked()
            return null
        }
    }

    companion object {
        /**
         * Slot 0, the root, includes the loading_button layout at slot 2, and mapBindings fills
         * that slot with its binding. sViewsWithIds maps three view ids to slots 3 to 5 of the
         * six.
         */
        private val sIncludes: IncludedLayouts = IncludedLayouts(6)
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sIncludes.setIncludes(
                0,
                arrayOf<String>("loading_button"),
                intArrayOf(2),
                intArrayOf(R.layout.loading_button)
            )
            sViewsWithIds.put(R.id.drag_handle_view, 3)
            sViewsWithIds.put(com.appsflyer.R.id.title, 4)
            sViewsWithIds.put(R.id.scroll_view, 5)
        }
    }
}

/*
 * Binds the discount success screen to a DiscountSuccessView. The view model's product flow fills
 * the price bar and the percentage title, and the continue button calls the view model's finish.
 * setViewModel, invalidateAll and flow callbacks routed through onFieldChange record changes as
 * bits in mDirtyFlags. executeBindings then takes and clears those bits under the lock and updates
 * only the views that each bit touches. The loading button and price bar are nested bindings: they
 * share this binding's lifecycle owner and are rebound at the end of every pass.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import app.billing.discount.DiscountSuccessView
import app.model.ButtonStyle
import com.application.xeropan.R
import com.belriria.student.model.billing.Product
import kotlinx.coroutines.flow.StateFlow

/**
 * The slots cast here follow the companion tables. The layouts included inside views 1 and 3 land
 * in slots 4 and 5, so bindings[4] is the price bar and bindings[5] is the loading button.
 */
class FragmentDiscountSuccessBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : ToolbarBinding(bindingComponent, root, bindings[3] as ConstraintLayout, bindings[5] as LoadingButtonBinding, bindings[4] as ProductPriceBinding, bindings[2] as TextView) {
    private val boundView0: ConstraintLayout
    private val boundView1: ConstraintLayout
    private var continueClickListener: ContinueClickListener? = null
    // Bits: 0x1 discount coupon, 0x2 loading button, 0x4 product, 0x8 view model, 0x10 constant bindings
    private var mDirtyFlags: Long = -1
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds)) {
    }

    init {
        rootLayout.setTag(null)
        setContainedBinding(loadingButton)
        setContainedBinding(bottomBar)
        titleView.setTag(null)
        boundView0 = bindings[0] as ConstraintLayout
        boundView0.setTag(null)
        boundView1 = bindings[1] as ConstraintLayout
        boundView1.setTag(null)
        // Tagging the root with this binding lets the binding be looked up again from its root
        // view.
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, so a full refresh leaves only 0x10. That is
            // enough, because every update in executeBindings is guarded by a mask that includes
            // 0x10.
            mDirtyFlags = 0x10L
        }
        bottomBar.invalidateAll()
        loadingButton.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (bottomBar.hasPendingBindings()) {
            return true
        }
        if (loadingButton.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }

    /**
     * ORing in 0x8 makes the next pass re-create the click listener and re-read the product flow.
     * For example, right after init the flags become 0x18.
     */
    override fun setViewModel(viewModel: DiscountSuccessView?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(50)
        super.requestRebind()
    }

    /**
     * The nested bindings get the same owner so that their own flow observers follow this screen's
     * lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        bottomBar.setLifecycleOwner(lifecycleOwner)
        loadingButton.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only field id 0 marks the product dirty. Any other id returns false, meaning no rebind is
     * needed.
     */
    private fun onChangeViewModelProduct(viewModelProduct: StateFlow<Product?>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    fun onChangeLoadingButton(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    fun onChangeBottomBar(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Local id 0 routes to the price bar, 1 to the loading button, and 2 to the product flow that
     * executeBindings registers under that id.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeBottomBar(fieldId)
            1 -> return onChangeLoadingButton(fieldId)
            2 -> return onChangeViewModelProduct(`object` as StateFlow<Product?>?, fieldId)
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Snapshotting and clearing the flags under the lock means a change that arrives during
        // this pass sets fresh bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var discountSuccessViewProduct: StateFlow<Product?>? = null
        var viewModelProductJavaLangObjectNull: Product? = null
        val discountSuccessView = this.viewModel
        // 0x1c covers the product (0x4), the view model (0x8) or a full refresh (0x10). A product
        // emission alone gives 0x4: the title and price bar update, but the 0x18 checks skip the
        // listener, so the button keeps its current one.
        val discountSuccessViewProductJavaLangObjectNull = (dirtyFlags and 0x1cL) != 0L
        var continueListener: ContinueClickListener? = null
        if (discountSuccessViewProductJavaLangObjectNull) {
            if ((dirtyFlags and 0x18L) != 0L) {
                if (discountSuccessView != null) {
                    // One listener instance is created and reused, and setValue2 only swaps its
                    // target. When the view model is null, continueListener stays null and the
                    // button's listener is cleared.
                    if (continueClickListener == null) {
                        continueClickListener = ContinueClickListener()
                    }
                    continueListener = continueClickListener?.setValue2(discountSuccessView)
                }
            }
            if (discountSuccessView != null) {
                discountSuccessViewProduct = discountSuccessView.product
            }
            // Registering the flow under id 2 makes its emissions call onFieldChange. A view model
            // swap passes the new flow, or null when there is no view model.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, discountSuccessViewProduct)
            if (discountSuccessViewProduct != null) {
                viewModelProductJavaLangObjectNull = discountSuccessViewProduct.value
            }
        }
        // Fixed button state is applied only on a full refresh, which init always triggers.
        if ((dirtyFlags and 0x10L) != 0L) {
            loadingButton.setEnabled(true)
            loadingButton.setLoading(false)
            loadingButton.setText(getRoot().getResources().getString(R.string.continue_button_title))
            loadingButton.setActionHandler(ButtonStyle.PRIMARY)
        }
        if ((dirtyFlags and 0x18L) != 0L) {
            loadingButton.setClickListener(continueListener)
        }
        if ((dirtyFlags and 0x1cL) != 0L) {
            bottomBar.setProduct(viewModelProductJavaLangObjectNull)
        }
        if ((dirtyFlags and 0x1cL) != 0L) {
            // A null product leaves the previous title text in place, while the price bar above is
            // given the null.
            if (viewModelProductJavaLangObjectNull != null) {
                titleView.setText(titleView.getResources().getString(R.string.discount_success_percentage, viewModelProductJavaLangObjectNull.discountPercentage))
            }
        }
        // The nested bindings run after this binding's own setters, so values just passed to them
        // take effect in this same pass.
        executeBindingsOn(bottomBar)
        executeBindingsOn(loadingButton)
    }

    /**
     * Its value is only set inside a non-null view model check before the listener reaches the
     * button, so invoke always has a target when called from there.
     */
    class ContinueClickListener() : Function0<Unit> {
        private var value: DiscountSuccessView? = null
        fun setValue2(value: DiscountSuccessView?): ContinueClickListener {
            this.value = value
            return this
        }

        override fun invoke() {
            value!!.finish()
        }

    }

    companion object {
        private val sIncludes: IncludedLayouts? = IncludedLayouts(13)
        private val sViewsWithIds: SparseIntArray? = SparseIntArray()
        init {
            sIncludes?.setIncludes(1, arrayOf<String?>("discount_coupon"), intArrayOf(4), intArrayOf(R.layout.discount_coupon))
            sIncludes?.setIncludes(3, arrayOf<String?>("loading_button"), intArrayOf(5), intArrayOf(R.layout.loading_button))
            sViewsWithIds?.put(R.id.gradient_view, 6)
            sViewsWithIds?.put(R.id.square_container, 7)
            sViewsWithIds?.put(R.id.ambient_bubbles_view, 8)
            sViewsWithIds?.put(R.id.illustration_view, 9)
            sViewsWithIds?.put(R.id.title_text_view, 10)
            sViewsWithIds?.put(R.id.subtitle_text_view, 11)
            sViewsWithIds?.put(R.id.hint_text_view, 12)
        }
    }
}

/*
 * Binds a shop support card with contact, problem, fine-print and restore entries. A Footer model
 * drives the fine-print text, and a ShopViewModel drives click handling and the processing state.
 * Each setter or observed change ORs a bit into mDirtyFlags, and executeBindings clears them under
 * the lock and runs only the blocks whose mask overlaps that snapshot. Two included item_support
 * bindings, firstText and secondText, are invalidated, given the lifecycle owner, checked for
 * pending work and executed along with this binding. Clicks go through IndexedClickListener
 * instances whose indexes match the branches of onItemSelected.
 */
package app.ui.binding

import android.content.res.Resources
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import billing.purchase.SettingsViewModel.Footer
import app.ui.bindings.setUnderlined
import app.ui.bindings.setVisible
import app.callbacks.IndexedClickListener
import com.application.xeropan.R
import kotlinx.coroutines.flow.StateFlow
import shop.ShopViewModel
import com.application.xeropan.BR

class ItemShopSupportBinding : ReviewCardBinding, IndexedClickListener.ItemClickCallback {
    /**
     * Bits: 0x1 local field 0, 0x2 local field 1 (the processing flow), 0x4 local field 2, 0x8
     * Footer model, 0x10 ShopViewModel item, 0x20 full rebind.
     */
    private var mDirtyFlags: Long = -1
    private val rootLayout: ConstraintLayout
    private val contentLayout: ConstraintLayout
    /**
     * The click listeners are created once in the constructor and only attached during a full
     * rebind.
     */
    private val mCallback23: View.OnClickListener
    private val mCallback21: View.OnClickListener
    private val mCallback20: View.OnClickListener
    private val mCallback24: View.OnClickListener
    private val mCallback22: View.OnClickListener

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Id 50 is the item variable; any id other than 50 or BR.model is reported as not handled.
        if (50 == variableId) {
            setItem(value as ShopViewModel?)
            return true
        }
        if (BR.model != variableId) {
            return false
        }
        viewModel = value as Footer?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR.model)
        requestRebind()
        return true
    }

    override fun setItem(item: ShopViewModel?) {
        this.subViewModel = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(50)
        requestRebind()
    }

    fun onChangeLoadingFlag(fieldId: Int): Boolean {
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

    fun onChangeSubscriptionFlag(fieldId: Int): Boolean {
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

    /**
     * Only a change reported with field id 0 on local field 0, 1 or 2 sets a bit and returns true;
     * every other combination returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeLoadingFlag(fieldId)
            }
            1 -> {
                return onChangeSubscriptionFlag(fieldId)
            }
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                    }
                    return true
                }
            }
        }
        return false
    }

    override fun executeBindings() {
        var flags: Long
        var viewModelHasTrial: Boolean
        var itemIsProcessingGetValue: Boolean
        var textViewRoot2Resources: Resources
        var textViewRoot2FinePrintOnly: String
        var textViewRoot2ResourcesGetString: String
        synchronized(this) {
            flags = mDirtyFlags

            mDirtyFlags = 0L
        }
        val viewModel = viewModel
        val item = subViewModel
        viewModelHasTrial = false
        itemIsProcessingGetValue = false

        // Mask 0x28 covers a new Footer (0x8) or a full rebind (0x20); with no Footer the trial
        // flag stays false.
        if ((flags and 0x28L) != 0L) {
            if (viewModel != null) {
                viewModelHasTrial = viewModel.hasTrialPeriod
            }
        }

        // Mask 0x32 covers a change in the processing flow (0x2), a new item (0x10) or a full
        // rebind. The registration is refreshed in each of these cases, so after the item is
        // replaced its new flow is the one observed.
        if ((flags and 0x32L) != 0L) {
            var itemIsProcessing: StateFlow<Boolean>? = null
            if (item != null) {
                itemIsProcessing = item.observeIsProcessing()
            }
            // Observes the flow as local field 1 so its changes trigger a rebind
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, itemIsProcessing)

            // safeUnbox turns a null value, as when item is null, into false.
            itemIsProcessingGetValue = ViewDataBinding.safeUnbox(itemIsProcessing?.value)
        }

        // Static text, click targets and underlines depend on no variable, so they are set only on
        // a full rebind. Listener indexes are firstText root 1, secondText root 2, secondLabel 3,
        // fourthLabel 4 and firstLabel 5. For example, fourthLabel carries index 4, the branch
        // that calls item?.restorePurchases().
        if ((flags and 0x20L) != 0L) {
            firstText.root.setOnClickListener(mCallback20)
            firstText.setText(root.resources.getString(R.string.shop_support_contact_with_us))
            firstLabel.setOnClickListener(mCallback24)
            firstLabel.setUnderlined()
            secondText.root.setOnClickListener(mCallback21)
            secondText.setText(root.resources.getString(R.string.shop_support_problem_with_pro))
            secondLabel.setOnClickListener(mCallback22)
            secondLabel.setUnderlined()
            fourthLabel.setOnClickListener(mCallback23)
            fourthLabel.setUnderlined()
        }

        if ((flags and 0x32L) != 0L) {
            secondLabel.setVisible(itemIsProcessingGetValue)
        }

        // For example, setting a Footer whose hasTrialPeriod is true leaves flags 0x8, which
        // overlaps 0x28, so thirdLabel switches to the trial fine print.
        if ((flags and 0x28L) != 0L) {
            if (viewModelHasTrial) {
                textViewRoot2Resources = thirdLabel.resources

                textViewRoot2FinePrintOnly = textViewRoot2Resources.getString(R.string.shop_support_fine_print_trial)

                thirdLabel.text = textViewRoot2FinePrintOnly
            } else {
                textViewRoot2Resources = thirdLabel.resources

                textViewRoot2ResourcesGetString = textViewRoot2Resources.getString(R.string.shop_support_fine_print)

                thirdLabel.text = textViewRoot2ResourcesGetString
            }
        }

        // The included bindings are executed after this binding's own views are updated, within
        // the same pass.
        executeBindingsOn(firstText)
        executeBindingsOn(secondText)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (firstText.hasPendingBindings()) {
            return true
        }
        if (secondText.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * A full rebind here also invalidates both included bindings, so each of them rebinds all of
     * its own views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        firstText.invalidateAll()
        secondText.invalidateAll()
        requestRebind()
    }

    /**
     * The lifecycle owner is forwarded so the included bindings observe with the same owner as
     * this one.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        firstText.setLifecycleOwner(lifecycleOwner)
        secondText.setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        /**
         * There are fourteen slots. Slots 0 and 1 are the root and content layouts, and slots 6
         * and 7 hold the two item_support bindings included under slot 1. Slots 8 to 13 are views
         * found by id that this class keeps no field for.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(14)
        private val sViewsWithIds: SparseIntArray

        init {
            sIncludes.setIncludes(1, arrayOf("item_support", "item_support"), intArrayOf(6, 7), intArrayOf(R.layout.item_support, R.layout.item_support))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.illustration, 8)
            sViewsWithIds.put(R.id.card_view, 9)
            sViewsWithIds.put(R.id.header, 10)
            sViewsWithIds.put(R.id.avatar, 11)
            sViewsWithIds.put(R.id.name, 12)
            sViewsWithIds.put(R.id.position, 13)
        }
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            14,
            sIncludes,
            sViewsWithIds
        )
    ) {
    }

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        bindings[6] as TextOnlyBinding,
        bindings[4] as TextView,
        bindings[7] as TextOnlyBinding,
        bindings[2] as TextView,
        bindings[5] as TextView,
        bindings[3] as TextView
    ) {
        setContainedBinding(firstText)
        this.rootLayout = bindings[0] as ConstraintLayout
        this.rootLayout.tag = null
        this.contentLayout = bindings[1] as ConstraintLayout
        this.contentLayout.tag = null
        firstLabel.tag = null
        setContainedBinding(secondText)
        secondLabel.tag = null
        thirdLabel.tag = null
        fourthLabel.tag = null
        root.setTag(R.id.dataBinding, this)
        // The listeners are assigned before invalidateAll, so they already exist when the first
        // full pass attaches them.
        mCallback23 = IndexedClickListener(this, 4)
        mCallback21 = IndexedClickListener(this, 2)
        mCallback20 = IndexedClickListener(this, 1)
        mCallback24 = IndexedClickListener(this, 5)
        mCallback22 = IndexedClickListener(this, 3)
        invalidateAll()
    }

    /**
     * A null item turns every click into a no-op, and positions outside 1 to 5 are ignored.
     */
    override fun onItemSelected(position: Int) {
        val item = subViewModel
        when (position) {
            1 -> {
                item?.clearError()
            }
            2 -> {
                item?.showLoading()
            }
            3 -> {
                item?.dismissDialog()
            }
            4 -> {
                item?.restorePurchases()
            }
            5 -> {
                item?.onCloseClicked()
            }
        }
    }
}

/*
 * Binds one image button to an expression's favourite state. Each pass reads the view model's
 * isFavourite StateFlow, keeps it registered under local field id 0, and picks a filled or outline
 * background from its value. Flow emissions and view model changes set bits in dirtyFlags under
 * the object lock and request a rebind, and executeBindings then consumes those bits in a single
 * pass. Clicks go through an IndexedClickListener to onItemSelected, which forwards them to the
 * view model.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import app.callbacks.IndexedClickListener
import com.application.xeropan.R
import app.di.expression.ExpressionViewModel
import kotlinx.coroutines.flow.StateFlow

class ExpressionFavouriteViewBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any>
) : IconButtonBinding(component, root, bindings[0] as ImageButton), IndexedClickListener.ItemClickCallback {

    // 0x1: favourite state, 0x2: view model, 0x4: full rebind requested
    private var dirtyFlags: Long = -1L
    /**
     * Built once in init with index 1, and attached to the button only on a pass that carries the
     * full-rebind bit.
     */
    private val mCallback70: View.OnClickListener

    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 1, sIncludes, sViewsWithIds))

    init {
        button.tag = null
        mCallback70 = IndexedClickListener(this, 1)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // Local field id 0 is the isFavourite flow that executeBindings registers, and any other
        // id is ignored.
        if (localFieldId != 0) return false
        val flow = observable as StateFlow<*>?
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun executeBindings() {
        var dirtyFlagsCopy: Long
        // Copying and clearing under the lock means a change that arrives during the pass sets
        // fresh bits and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlagsCopy = dirtyFlags
            dirtyFlags = 0L
        }

        val viewModelValue = mViewModel
        var isFavoriteValue = false
        val viewModelVal = viewModelValue

        // Mask 0x7 covers all three bits, so any change re-registers the flow and reads it again.
        // A null view model gives a null flow, and safeUnbox turns that into false.
        if ((dirtyFlagsCopy and 0x7L) != 0L) {
            val isFavouriteFlow = viewModelVal?.isFavourite
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, isFavouriteFlow)
            isFavoriteValue = ViewDataBinding.safeUnbox(isFavouriteFlow?.value)
        }

        if ((dirtyFlagsCopy and 0x7L) != 0L) {
            // For example, a value of true selects the filled drawable, while false or a missing
            // view model gives the outline one.
            val drawableRes = if (isFavoriteValue) R.drawable.ic_favourite_expression_filled else R.drawable.ic_favourite_expression
            button.background = androidx.core.content.ContextCompat.getDrawable(button.context, drawableRes)
        }

        if ((dirtyFlagsCopy and 0x4L) != 0L) {
            button.setOnClickListener(mCallback70)
        }
    }

    override fun setViewModel(viewModel: ExpressionViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(50)
        requestRebind()
    }

    override fun onItemSelected(position: Int) {
        // The index the listener passes (1) is ignored, and without a view model the click does
        // nothing.
        mViewModel?.onFavouriteButtonClicked()
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}

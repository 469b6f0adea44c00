/*
 * Binds a shop section header: a label from a string resource and an included gradient-badge
 * binding whose visibility follows the header model's showCrown flag. setVariable stores a
 * SettingsViewModel.Header and sets bit 0x2, invalidateAll sets bit 0x4, and a change reported by
 * the badge binding sets bit 0x1. executeBindings applies the title and badge visibility on 0x2 or
 * 0x4, fills the badge text only on 0x4, and then runs the badge's own pending bindings.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import badge.GradientBadge
import billing.purchase.SettingsViewModel
import app.ui.bindings.setVisibleOrInvisible
import com.application.xeropan.R
import com.application.xeropan.BR

class ItemShopHeaderLayoutBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : HeaderItemBaseBinding(component, view, os[2] as ContentBinding, os[1] as TextView)  {
        private var mDirtyFlags:Long = -1L
        private val mboundView0: ConstraintLayout = os[0] as ConstraintLayout
        public constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view,
                3, sIncludes, sViewsWithIds))
             /**
              * Forwards the owner so the included badge binding shares this binding's lifecycle.
              */
             public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
                 super.setLifecycleOwner(lifecycleOwner)
                  this.header.setLifecycleOwner(lifecycleOwner)
             }

    init {
        this.label.tag = null
        mboundView0.tag = null
        setContainedBinding(this.header)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
    

    /**
     * Any variableId is accepted. The value must be a SettingsViewModel.Header or null, otherwise
     * the cast throws.
     */
    override fun setVariable(variableId: Int, variable: Any?):Boolean  {
        this.mViewModel = variable as SettingsViewModel.Header?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.model)
        super.requestRebind()
        return true
    }

    override fun executeBindings() {
        var viewModelIsVisible = false 
        var viewModelTitleResource = 0 
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.mViewModel
        if (dirtyFlags and 0x6L != 0L) {
        
                // With a null model, the title id stays 0 and the visibility flag stays false.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitleResource = viewModel.titleRes
                    // read viewModel.isVisible
                    viewModelIsVisible = viewModel.showCrown
                }
        }
        if (dirtyFlags and 0x4L != 0L) {
            // The badge text is loaded from resources and set only on a full rebind, because it
            // does not depend on the model.
            this.header.setContent(GradientBadge.DefaultGradientBadge(root.resources.getString(R.string.shop_trial_badge_title)))
        }
        if (dirtyFlags and 0x6L != 0L) {
            this.header.root.setVisibleOrInvisible(viewModelIsVisible)
            // A title id of 0 leaves the label's current text unchanged, for example after the
            // model is cleared to null.
            if (viewModelTitleResource != 0) this.label.setText(viewModelTitleResource)
        }
        executeBindingsOn(this.header)
    }

    /**
     * Pending if this binding or the badge binding still has dirty bits.
     */
    override fun hasPendingBindings():Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.header.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L
        }
        // The badge binding is invalidated too, so its content is redrawn on the full pass.
        this.header.invalidateAll()
        super.requestRebind()
    }
    
    /**
     * Only local id 0, the badge binding, is handled; any other id returns false.
     */
    public override fun onFieldChange(localFieldId: Int, variable: Any?, fieldId: Int):Boolean {
        when (localFieldId) {
            0 -> return onHeaderChanged(variable as ContentBinding?, fieldId)
        }
        return false 
    }

    /**
     * Only field id 0 sets bit 0x1. That bit requests a rebind in which neither block above runs,
     * leaving only executeBindingsOn(header).
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onHeaderChanged(header: ContentBinding?, fieldId: Int):Boolean {
        when(fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * Three slots are mapped. The root includes gradient_badge at slot 2, which the
         * constructor casts to ContentBinding.
         */
        private val sIncludes : ViewDataBinding.IncludedLayouts? = ViewDataBinding.IncludedLayouts(3)
        private val sViewsWithIds : SparseIntArray? = null
        init {  
            sIncludes?.setIncludes(0
                , arrayOf("gradient_badge")
                , intArrayOf(2)
                , intArrayOf(R.layout.gradient_badge))
        }
    }
}

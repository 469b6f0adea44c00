/*
 * Binds one skill row, with its icon, title and tinted background, from a SkillItem model.
 * setVariable stores the model and sets bit 0x1, and invalidateAll sets 0x2. executeBindings
 * applies the model's icon, colours and localized title when either bit is set and a model is
 * present. No observables are registered, so the row changes only when a new model is set.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.application.xeropan.R
import app.overlay.setBackgroundTintColor
import app.userprogress.SkillItem
import com.application.xeropan.BR

class ItemSkillBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any>
) : IconTitleBinding(root, bindings[1] as ImageView, bindings[2] as TextView, bindings[0] as ConstraintLayout, component) {

    // 0x1: model changed, 0x2: full rebind requested
    private var dirtyFlags: Long = -1L

    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds))

    init {
        icon.tag = null
        rootLayout.tag = null
        titleText.tag = null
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
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Any variable id is accepted and the value is cast to SkillItem. A value of another type
        // throws ClassCastException, and null clears the model.
        mViewModel = value as SkillItem?
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.model)
        requestRebind()
        // Returns true whatever the variable id.
        return true
    }

    override fun executeBindings() {
        var dirtyFlagsCopy: Long
        synchronized(this) {
            dirtyFlagsCopy = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        val viewModelValue = mViewModel
        // Read under the same condition as the block below, so it is null whenever the views are
        // left unbound.
        val titleLocalized: String? = if ((dirtyFlagsCopy and 0x3) != 0L && viewModelValue != null) viewModelValue.titleLocalized else null

        if ((dirtyFlagsCopy and 0x3) != 0L && viewModelValue != null) {
            // The views are bound only once a model is set; a pass without one, such as the
            // first pass after invalidateAll, leaves them as they are.
            val model = viewModelValue
            val iconDrawable = androidx.core.content.ContextCompat.getDrawable(icon.context, model.iconDrawableRes)
            // A resource that yields no drawable leaves the previous background in place.
            if (iconDrawable != null) {
                icon.background = iconDrawable
            }
            rootLayout.setBackgroundTintColor(model.backgroundColorRes)
            // The model holds colour resource ids, and they are resolved against the title's
            // context.
            titleText.setTextColor(androidx.core.content.ContextCompat.getColor(titleText.context, model.titleColorRes))
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, titleLocalized)
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}

/*
 * Binds a pro feature row: the anchor view's background and the label's colour are chosen from a
 * ProFeatureStyle together with the enabled and selected flags, and the label shows the given
 * text. Each typed setter stores its value, sets its own dirty bit, notifies observers and
 * requests a rebind. executeBindings then runs only the blocks whose mask meets the pending bits,
 * so one setter call can leave other views untouched.
 */
package app.ui.binding

import android.view.View
import android.util.SparseIntArray
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.model.ProFeatureStyle
import com.application.xeropan.R

class ItemProFeatureBinding private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) : app.ui.binding.ChoiceBinding(bindingComponent, view, bindings[1] as View) {

    /**
     * Bits: 0x1 text, 0x2 view model, 0x4 selected, 0x8 enabled, 0x10 full invalidation.
     */
    private var mDirtyFlags: Long = -1

    private val mboundView0: ConstraintLayout
    private val mboundView2: TextView

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent,view,mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds))

    init {
        anchorView.setTag(null)
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        mboundView2 = bindings[2] as TextView
        mboundView2.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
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
                mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Returns false for every id, so values reach this binding only through the typed setters
     * below.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setEnabled( enabled: Boolean?)  {
        this.mEnabled = enabled
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(17)
        requestRebind()
    }
    override fun setSelected( selected: Boolean?)  {
        this.mSelected = selected
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(20)
        requestRebind()
    }
    override fun setText( text: String?)  {
        this.mText = text
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(21)
        requestRebind()
    }
    override fun setViewModel( viewModel: ProFeatureStyle?)  {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(40)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // Bits are copied and cleared under the lock so a setter called during the pass
            // schedules a new one.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val text = this.mText
        val viewModel = this.mViewModel
        val enabled = this.mEnabled
        val selected = this.mSelected
        var enabledJavaLangBooleanFalseJavaLangBooleanFalse = false
        var selectedJavaLangBooleanFalseJavaLangBooleanFalse = false
        // 0x1e covers every bit except text, so a text change alone skips unboxing and the
        // background.
        if ((dirtyFlags and 0x1eL) != 0L) {
            // safeUnbox turns a null Boolean into false, so unset enabled or selected act as
            // false.
            enabledJavaLangBooleanFalseJavaLangBooleanFalse = safeUnbox(enabled)
            selectedJavaLangBooleanFalseJavaLangBooleanFalse = safeUnbox(selected)
        }
        if ((dirtyFlags and 0x1eL) != 0L) {
            // background depends on the style, then on enabled, then on selected
            val anchorBackgroundRes = when (viewModel!!) {
                ProFeatureStyle.PRO_WELCOME -> R.drawable.ic_pro_with_feature_pro_welcome
                ProFeatureStyle.PRO_DETAILS -> if (enabledJavaLangBooleanFalseJavaLangBooleanFalse) R.drawable.ic_pro_with_feature_pro_details
                    else if (selectedJavaLangBooleanFalseJavaLangBooleanFalse) R.drawable.ic_not_pro_with_feature
                    else R.drawable.ic_not_pro_without_feature
            }
            anchorView.background = ContextCompat.getDrawable(anchorView.context, anchorBackgroundRes)
        }
        // 0x11 rewrites the label only for a new text or a full invalidation.
        if ((dirtyFlags and 0x11L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, text)
        }
        // 0x1a covers invalidate-all, viewModel and the bit set by setEnabled; a change through
        // setSelected alone (0x4) leaves the colour as it is.
        if ((dirtyFlags and 0x1aL) != 0L) {
            val textColorRes = when (viewModel!!) {
                ProFeatureStyle.PRO_WELCOME -> R.color.grey_600
                // Under PRO_DETAILS only enabled matters, giving yellow when true and grey_700
                // otherwise; PRO_WELCOME always gives grey_600.
                ProFeatureStyle.PRO_DETAILS -> if (enabledJavaLangBooleanFalseJavaLangBooleanFalse) R.color.illustration_yellow_700 else R.color.grey_700
            }
            mboundView2.setTextColor(ContextCompat.getColor(mboundView2.context, textColorRes))
        }
    }

    companion object {

        @JvmStatic private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        @JvmStatic private val sViewsWithIds: SparseIntArray? = null

    }
}

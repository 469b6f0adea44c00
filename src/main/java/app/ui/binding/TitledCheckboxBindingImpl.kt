/*
 * Drives a checkbox row from three nullable values stored in the superclass: label, enabled and
 * checked. Each setter saves its value, sets its own dirty bit, notifies property observers and
 * requests a rebind. invalidateAll sets only the full-rebind bit. executeBindings copies and
 * clears the flags under the lock. It then updates only the parts whose bit or the full-rebind bit
 * is set, so a label change alone leaves the checkbox, background and padding untouched.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.application.xeropan.R
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView

/**
 * Binds label, enabled and checked values to a checkbox row. Any null Boolean is read as false.
 */
class TitledCheckboxBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any>
) : TitledCheckboxBinding(component, root, bindings[1] as MaterialCheckBox, bindings[2] as MaterialTextView) {

    private val mboundView0: ConstraintLayout

    // 0x1: label, 0x2: enabled, 0x4: checked, 0x8: full rebind requested
    private var dirtyFlags: Long = -1L

    /**
     * mapBindings fills three slots with no includes and no id table: 0 is the ConstraintLayout
     * root, 1 the checkbox and 2 the label.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds))

    init {
        checkBox.tag = null
        // The root is kept because the enabled state sets its background and padding.
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.tag = null
        labelView.tag = null
        root.setTag(R.id.dataBinding, this)
        // Replaces the starting value of -1 with 0x8 alone. The first pass then sets all three
        // parts, with unset values read as false or null.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        // There is no included binding, so only this binding's own flags decide.
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * This layout has no generic variable, so every value is refused.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun setChecked(checked: Boolean?) {
        this.mChecked = checked
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        // Property observers of this binding are notified before the rebind is requested; the
        // label and enabled setters do the same.
        notifyPropertyChanged(8)
        requestRebind()
    }

    override fun setLabel(label: String?) {
        this.mLabel = label
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(21)
        requestRebind()
    }

    override fun setEnabled(enabled: Boolean?) {
        this.mEnabled = enabled
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(36)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlagsCopy: Long
        synchronized(this) {
            dirtyFlagsCopy = dirtyFlags
            dirtyFlags = 0L
        }

        // Each value is read once, so the whole pass works from one snapshot of the three fields.
        val labelValue = mLabel
        val enabledValue = mEnabled
        val checkedValue = mChecked

        // These defaults apply in the disabled branch: no drawable and zero padding.
        var backgroundDrawable: Drawable? = null
        var padding = 0

        // 0xC is checked (0x4) or a full rebind (0x8). safeUnbox turns null into false, so an
        // unset value unchecks the box.
        val isChecked = if ((dirtyFlagsCopy and 0xC) != 0L) ViewDataBinding.safeUnbox(checkedValue) else false
        // 0xA is enabled (0x2) or a full rebind, and a null value counts as disabled.
        val isEnabled = if ((dirtyFlagsCopy and 0xA) != 0L) ViewDataBinding.safeUnbox(enabledValue) else false

        if ((dirtyFlagsCopy and 0xC) != 0L) {
            // The checkbox is written only when it differs, so it is left alone when it already
            // shows the bound state.
            if (checkBox.isChecked != isChecked) {
                checkBox.isChecked = isChecked
            }
        }

        if ((dirtyFlagsCopy and 0xA) != 0L) {
            // Background and padding always change together. Enabled shows the framed background
            // with the dimension padding on all four sides. Disabled clears the background and
            // sets the padding to 0.
            if (isEnabled) {
                backgroundDrawable = androidx.core.content.ContextCompat.getDrawable(mboundView0.context, R.drawable.titled_checkbox_background)
            }
            mboundView0.background = backgroundDrawable

            // toInt drops the fraction of the dimension's pixel value, so 12.6 pixels becomes a
            // padding of 12. A null enabled value takes the false path and gives 0.
            padding = if (isEnabled) {
                mboundView0.context.resources.getDimension(R.dimen.titled_checkbox_visible_background_padding).toInt()
            } else {
                0
            }
            mboundView0.setPadding(padding, padding, padding, padding)
        }

        // 0x9 is the label (0x1) or a full rebind.
        if ((dirtyFlagsCopy and 0x9) != 0L) {
            // The data binding text adapter writes the view only when the new text differs from
            // the one shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(labelView, labelValue)
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}

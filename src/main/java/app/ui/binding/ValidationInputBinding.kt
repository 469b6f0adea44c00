/*
 * Binds a labelled text input with validation feedback: a caption, an edit field, a counter text
 * and a status indicator view. Each typed setter stores its value, sets its own dirty bit and
 * requests a rebind. executeBindings then reads all values and writes only the views whose masks
 * overlap the dirty bits. Success and error messages share the caption with the title and choose
 * the indicator drawable, with success first. With no included layouts or observed fields, pending
 * work lives only in mDirtyFlags.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import app.ui.bindings.setVisible
import com.application.xeropan.R

/**
 * Slot 3 is captionView, 2 inputField and 1 counterView; slots 0 and 4 are kept privately as the
 * root and the indicator view.
 */
class ValidationInputBinding private constructor(component: DataBindingComponent?, view: View,
    bindings: Array<Any?>)
    : ItemEditFieldBinding(component, view, bindings[3] as android.widget.TextView
, bindings[2] as android.widget.EditText
, bindings[1] as android.widget.TextView
) {
    /**
     * Bits: 0x1 inputType, 0x2 title, 0x4 maxLength, 0x8 required, 0x10 label, 0x20 placeholder,
     * 0x40 error, 0x80 success, 0x100 full refresh; -1 sets all of them until invalidateAll in
     * init replaces it with 0x100.
     */
    private var mDirtyFlags: Long = -1L
    private val mboundView0: androidx.constraintlayout.widget.ConstraintLayout
    private val mboundView4: android.view.View
    /**
     * Captured in init before any binding pass recolours the caption, so the default branch can
     * restore the layout's own colours once success and error are both cleared.
     */
    private val mCaptionDefaultColors: android.content.res.ColorStateList

    /**
     * mapBindings fills 5 slots; with no includes and no id lookups both static tables are null.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View): this(
            bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds))
    init {
        this.captionView.setTag(null)
        this.mCaptionDefaultColors = this.captionView.textColors
        this.inputField.setTag(null)
        this.mboundView0 = bindings[0] as androidx.constraintlayout.widget.ConstraintLayout
        this.mboundView0.setTag(null)
        this.mboundView4 = bindings[4] as android.view.View
        this.mboundView4.setTag(null)
        this.counterView.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
    companion object {
        private val sIncludes: androidx.databinding.ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: android.util.SparseIntArray?

        init {
            sIncludes = null
            sViewsWithIds = null
        }
    }
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        return false
    }

    /**
     * Each setter stores its value, sets one bit, notifies the property and requests a rebind; the
     * bit decides which view blocks run in the next pass.
     */
    override fun setTitle(Title: String?) {
        this.title = Title
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(4)
        super.requestRebind()
    }

    override fun setRequired(Required: Boolean?) {
        this.required = Required
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(5)
        super.requestRebind()
    }

    /**
     * The error bit lies in both the caption mask 0x1c2 and the indicator mask 0x1c0, so a change
     * updates both views; the same holds for success.
     */
    override fun setError(Error: String?) {
        this.error = Error
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    override fun setPlaceholder(Placeholder: String?) {
        this.placeholder = Placeholder
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(15)
        super.requestRebind()
    }

    override fun setInputType(InputType: Int?) {
        this.inputType = InputType
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    override fun setMaxLength(MaxLength: Int?) {
        this.maxLength = MaxLength
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(25)
        super.requestRebind()
    }

    override fun setLabel(Label: String?) {
        this.label = Label
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(44)
        super.requestRebind()
    }

    override fun setSuccess(Success: String?) {
        this.success = Success
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(49)
        super.requestRebind()
    }

    /**
     * Flags are taken and cleared under the lock, so a setter called during the pass starts
     * another pass. safeUnbox turns a null Int into 0 and a null Boolean into false, e.g. a null
     * required hands false to setVisible on the caption.
     */
    override fun executeBindings(): Unit {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val inputType = this.inputType
        var title = this.title
        val maxLength = this.maxLength
        val required = this.required
        val label = this.label
        val placeholder = this.placeholder
        val error = this.error
        val success = this.success

        // read inputType
        val inputTypeInt = if ((dirtyFlags and 0x101L) != 0L) safeUnbox(inputType) else 0
        // read maxLength
        val maxLengthInt = if ((dirtyFlags and 0x104L) != 0L) safeUnbox(maxLength) else 0
        // read required
        val requiredBoolean = if ((dirtyFlags and 0x108L) != 0L) safeUnbox(required) else false
        // batch finished
        if ((dirtyFlags and 0x108L) != 0L) {
                this.captionView.setVisible(requiredBoolean)
        }
        if ((dirtyFlags and 0x1c2L) != 0L) {
                // a success message wins over an error, which wins over the title
                val captionView = this.captionView
                // E.g. with success "Saved" and error "Too short" both set, the caption shows
                // "Saved" in grey_600. With neither set it shows the title in its original
                // colour.
                if (success != null) {
                    captionView.setTextColor(ContextCompat.getColor(captionView.context, R.color.grey_600))
                    // title is a local copy, so replacing it only changes this pass's caption; the
                    // stored title shows again once both messages are null.
                    title = success
                } else if (error != null) {
                    captionView.setTextColor(ContextCompat.getColor(captionView.context, R.color.error_500))
                    title = error
                } else {
                    captionView.setTextColor(mCaptionDefaultColors)
                }
                captionView.text = title
        }
        if ((dirtyFlags and 0x120L) != 0L) {
                this.inputField.hint = placeholder
        }
        // The input type is applied only when the build SDK level is 3 or above.
        if ((dirtyFlags and 0x101L) != 0L && getBuildSdkInt() >= 3) {
                this.inputField.inputType = inputTypeInt
        }
        if ((dirtyFlags and 0x104L) != 0L) {
                // A null maxLength arrives here as 0 from safeUnbox.
                TextViewBindingAdapter.setMaxLength(this.inputField, maxLengthInt)
        }
        // E.g. error "Too short" with no success sets the error drawable and shows the view; with
        // both null the background becomes null and the view is GONE.
        if ((dirtyFlags and 0x1c0L) != 0L) {
                val mboundView4 = this.mboundView4
                var drawable: Drawable? = null
                if (success != null) {
                    drawable = ContextCompat.getDrawable(mboundView4.context, R.drawable.ic_validation_valid)
                } else if (error != null) {
                    drawable = ContextCompat.getDrawable(mboundView4.context, R.drawable.ic_validation_error)
                }
                mboundView4.background = drawable
                mboundView4.visibility = if (error == null && success == null) View.GONE else View.VISIBLE
        }
        if ((dirtyFlags and 0x110L) != 0L) {
                // The label text is shown in counterView.
                TextViewBindingAdapter.setText(this.counterView, label)
        }
    }
    /**
     * With no included layouts, only this binding's own bits count.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    /**
     * 0x100 lies in every mask, so the next pass rewrites each view.
     */
    override fun invalidateAll(): Unit {
        synchronized(this) {
                mDirtyFlags = 0x100L
        }
        super.requestRebind()
    }
    /**
     * Nothing is registered for observation, so no field change is handled here.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
}

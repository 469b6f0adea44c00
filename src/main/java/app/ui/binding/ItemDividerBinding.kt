/*
 * Binds a divider row by turning the model's style color resource into the content view's
 * background. Setting the model marks dirty bit 0x1 and a full invalidation marks 0x2.
 * executeBindings reads and clears both bits under the instance lock before it touches any view,
 * so each pass works from one snapshot.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.application.xeropan.R
import app.settings2.DividerItem
import com.application.xeropan.BR

class ItemDividerBinding : DividerItemBinding {
    /**
     * The flags start as all ones, but the constructor's invalidateAll replaces them with 0x2
     * before any pass can run.
     */
    private var mDirtyFlags: Long = -1
    private val rootLayout: ConstraintLayout

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // The variable id is not checked, so any id binds the value as the divider model.
        setViewModel(value as DividerItem?)
        return true
    }

    override fun setViewModel(viewModel: DividerItem?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.model)
        requestRebind()
    }

    override fun executeBindings() {
        var flags: Long
        var colorRes: Int
        synchronized(this) {
            flags = mDirtyFlags

            mDirtyFlags = 0L
        }
        val viewModel = viewModel

        if ((flags and 0x3L) != 0L) {
            colorRes = viewModel?.style?.color ?: 0
        } else {
            colorRes = 0
        }

        // A missing model, style or color gives 0, which is passed to setBackgroundColor as is
        // (fully transparent) and not resolved through ContextCompat. For example, construction
        // plus setViewModel leave 0x3, which enters this branch once and then resets to 0.
        if ((flags and 0x3L) != 0L) {
            contentView.setBackgroundColor(
                if (colorRes != 0) ContextCompat.getColor(contentView.context, colorRes) else 0
            )
        }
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
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds)
    ) {
    }

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(bindingComponent, root, bindings[1] as View) {
        contentView.tag = null
        // bindings[1] went to the superclass as the content view and bindings[0] is the root
        // layout; both tags are cleared once mapped.
        this.rootLayout = bindings[0] as ConstraintLayout
        this.rootLayout.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}

/*
 * Binds a DropdownNotification to a title, subtitle, upper label and shimmer container inside a
 * ConstraintLayout. Setters and invalidateAll only mark bits in mDirtyFlags under the instance
 * lock and request a rebind. executeBindings later takes and clears those bits and pushes the
 * model's title, subTitle and showUpperLabel into the views. Bit 0x1 means the model changed and
 * 0x2 means a full redraw; either one refreshes every view. A blank or missing title is drawn as a
 * loading state, with a placeholder background and a running shimmer that is stopped once real
 * text arrives.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import adapters.TextBindingAdapter
import app.notification3.DropdownNotification
import app.ui.bindings.setVisible
import com.application.xeropan.R
import com.facebook.shimmer.ShimmerFrameLayout
import compat.ResourceUtils
import com.application.xeropan.BR

class DropdownNotificationHudBinding private constructor(
    component: DataBindingComponent?, root: View, binding: Array<Any?>
) : ShimmerTextBinding(
    component, root, binding[4] as TextView, binding[3] as TextView,
    binding[2] as ShimmerFrameLayout, binding[1] as TextView
) {

    /**
     * Collects the layout's five bound views into the array that the private constructor unpacks
     * by index, with slot 0 being the root ConstraintLayout.
     */
    constructor(component: DataBindingComponent?, root: View) : this(
        component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds)
    )

    /**
     * Starts with every bit set, but init replaces it with 0x2 through invalidateAll, so the first
     * executeBindings refreshes every view.
     */
    private var mDirtyFlags: Long = -0x1L
    private val rootLayout: ConstraintLayout

    init {
        this.rootLayout = binding[0] as ConstraintLayout
        this.rootLayout.also { it.setTag(null) }
        this.subtitleText.also { it.setTag(null) }
        this.titleText.also { it.setTag(null) }
        this.shimmerLayout.also { it.setTag(null) }
        this.actionText.also { it.setTag(null) }
        root.also { it.setTag(R.id.dataBinding, this) }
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
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Ignores variableId and casts whatever is passed, so a value of another type fails at
        // this cast; it always reports the variable as handled.
        setViewModel(variable as DropdownNotification?)
        return true
    }

    override fun setViewModel(ViewModel: DropdownNotification?) {
        this.viewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.model)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        val constViewVISIBLEInt0: Int = View.VISIBLE
        // Nonzero if either the model changed or a full refresh is pending; with a null model the
        // texts are cleared and the upper label is hidden.
        val viewModelDirty = dirtyFlags and 0x3L
        val viewModelGetTitleViewModelGetSubTitleJavaLangString: String?
        val viewModelIsShowUpperLabel: Boolean
        val viewModelGetSubTitleViewModelGetTitleJavaLangString: String?
        if (viewModelDirty != 0L && viewModel != null) {
            viewModelGetTitleViewModelGetSubTitleJavaLangString = viewModel.title
            viewModelIsShowUpperLabel = viewModel.showUpperLabel
            viewModelGetSubTitleViewModelGetTitleJavaLangString = viewModel.subTitle
        } else {
            viewModelGetTitleViewModelGetSubTitleJavaLangString = null
            viewModelGetSubTitleViewModelGetTitleJavaLangString = null
            viewModelIsShowUpperLabel = false
        }
        if (viewModelDirty != 0L) {
            TextBindingAdapter.setText(this.subtitleText, viewModelGetSubTitleViewModelGetTitleJavaLangString)
            TextBindingAdapter.setText(this.titleText, viewModelGetTitleViewModelGetSubTitleJavaLangString)
            val title = viewModelGetTitleViewModelGetSubTitleJavaLangString
            // loading placeholder while the title is missing or blank
            val drawable: Drawable? = if (title != null && !title.isBlank()) {
                null
            } else {
                ResourceUtils.Drawables.getDrawable(this.titleText.context, R.drawable.text_loading_bg)
            }
            this.titleText.background = drawable
            val shimmer = this.shimmerLayout
            // A null title leaves the shimmer untouched, a blank one starts it only if it is not
            // already running, and real text stops it and removes its shimmer; for example ""
            // starts it and "Hi" stops it.
            if (title != null) {
                if (title.isBlank() && !shimmer.isShimmerStarted) {
                    shimmer.startShimmer()
                } else if (!title.isBlank()) {
                    shimmer.stopShimmer()
                    shimmer.setShimmer(null)
                    shimmer.clearAnimation()
                }
            }
            // Hidden only when a model exists but has no title; with no model at all the container
            // stays visible.
            this.shimmerLayout.visibility =
                if (viewModel != null && viewModel.title == null) View.GONE else constViewVISIBLEInt0
            this.actionText.setVisible(viewModelIsShowUpperLabel)
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}

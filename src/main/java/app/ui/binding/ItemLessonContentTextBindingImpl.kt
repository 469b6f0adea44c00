/*
 * Colors a single TextView's text and links according to the HelpSource style of the HelpContent
 * held in viewModel. setViewModel, also reached by setVariable, and invalidateAll set dirty bits
 * and request a rebind. executeBindings takes and clears the bits under the lock and reads the
 * style. When either bit was set, it picks a pair of text and link color resources and applies
 * both. The init block clears the view's tag, registers this binding on the root and schedules the
 * first pass.
 */
package app.ui.binding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.application.xeropan.R
import app.lessoncontent.LessonItemUiModel.HelpContent
import app.lessoncontent.LessonItemUiModel.HelpContent.HelpSource
import com.application.xeropan.BR

/**
 * Binds a single TextView. mapBindings finds one view, which becomes titleView.
 */
class ItemLessonContentTextBindingImpl(bindingComponent: DataBindingComponent?, root: View) :
    ItemLessonContentTextBinding(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            1,
            sIncludes,
            sViewsWithIds
        )[0] as TextView
    ) {
    /**
     * Bits: 0x1 is viewModel, 0x2 is a full rebind.
     */
    private var mDirtyFlags: Long = -1

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // A value of another type throws ClassCastException. variableId is never checked.
        setViewModel(value as HelpContent?)
        return true
    }

    override fun setViewModel(viewModel: HelpContent?) {
        this.viewModel = viewModel
        synchronized(this) {
            // OR keeps a pending 0x2 together with the new 0x1.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.model)
        requestRebind()
    }

    override fun executeBindings() {
        var flags: Long
        var style: HelpSource?
        var styleLinkColorResource: Int
        var styleColorContext: Context?
        var styleLinkColorContext: Context?
        var styleColorResource: Int
        synchronized(this) {
            flags = mDirtyFlags

            mDirtyFlags = 0L
        }
        // The property is copied to a local once, so the whole pass works from a single value.
        val viewModel = viewModel
        // style stays null unless the 0x3 block below runs with a viewModel.
        style = null

        if ((flags and 0x3L) != 0L) {
            if (viewModel != null) {
                style = viewModel.style
            }
        }

        // Whenever this block runs, viewModel must be non-null with style WEB or APP. A null
        // viewModel or any other style throws NoWhenBranchMatchedException. WEB gives accent_700
        // text and accent_500 links. APP uses grey_600 for both, so links match the body color.
        if ((flags and 0x3L) != 0L) {
            styleColorContext = titleView.context

            // The branch is picked from the style read above. A null style falls to else as well.
            when (style) {
                HelpSource.LESSON_TRANSCRIPT -> {
                    styleColorResource = R.color.accent_700
                    styleLinkColorResource = R.color.accent_500
                }
                // Text and link share one resource here, so both calls below set the same color.
                HelpSource.GRAMMAR_HELPER -> {
                    styleColorResource = R.color.grey_600
                    styleLinkColorResource = R.color.grey_600
                }
                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }

            // ContextCompat.getColor resolves the resource through the view's own context.
            val styleColor = ContextCompat.getColor(styleColorContext, styleColorResource)
            titleView.setTextColor(styleColor)
            styleLinkColorContext = titleView.context
            val styleLinkColor = ContextCompat.getColor(styleLinkColorContext, styleLinkColorResource)
            titleView.setLinkTextColor(styleLinkColor)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                // Any set bit counts, including the all-ones start value.
                return true
            }
        }
        return false
    }

    /**
     * 0x2 alone satisfies the 0x3 mask, so the next pass restyles the view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // No observable fields are tracked, so field changes never trigger a pass.
        return false
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }

    /**
     * This block comes after the mDirtyFlags initializer, so the 0x2 set by invalidateAll is the
     * value that stays. Moved above it, the -1 would overwrite 0x2.
     */
    init {
        titleView.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}

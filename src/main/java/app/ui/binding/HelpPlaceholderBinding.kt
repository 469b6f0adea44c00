/*
 * Binds a placeholder chat item to a shimmer layout. The item's size sets the width of the inner
 * view. setVariable stores the item and sets bit 0x1 in mDirtyFlags, invalidateAll sets bit 0x2,
 * and both ask for a rebind. executeBindings later reads and clears the flags in one locked step,
 * and resizes the inner view when either bit is set. All flag writes and the read-and-clear run in
 * synchronized blocks on this, so a change that arrives while bindings run is kept for the next
 * pass.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import chatbot.ui.PlaceholderSize
import com.application.xeropan.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.belriria.student.feature.dashboard.learning.chatbot.ChatItem
import com.application.xeropan.BR

class HelpPlaceholderBinding private constructor(
    _bindingComponent: DataBindingComponent?,
    _root: View,
    bindings: Array<Any?>
) : ChatbotBinding2(0, _root, _bindingComponent) {
    /**
     * Starts at -1, with all bits set, so the binding counts as pending until the first
     * executeBindings clears it.
     */
    private var mDirtyFlags: Long = -1
    private val mboundView0: ShimmerFrameLayout
    private val mboundView1: View

    constructor(_bindingComponent: DataBindingComponent?, _root: View) : this(
        _bindingComponent, _root,
        mapBindings(_bindingComponent, _root, 2, sIncludes, sViewsWithIds)
    )

    init {
        this.mboundView0 = bindings[0] as ShimmerFrameLayout
        this.mboundView0.tag = null
        this.mboundView1 = bindings[1] as View
        this.mboundView1.tag = null
        _root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any variableId is accepted. A non-null value of another type makes the cast throw
        // ClassCastException.
        this.mChatbotItem = variable as ChatItem.PlaceholderChatItem?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.model)
        requestRebind()
        return true
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // This replaces the flags instead of OR-ing them; bit 0x2 alone is enough because
            // executeBindings tests the mask 0x3.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val chatbotItem = mChatbotItem
        // Mask 0x3 covers both the item bit and the invalidate bit, so the pass right after
        // construction also sets the width.
        val chatbotItemChanged = dirtyFlags and 0x3L
        val sizeGetValue: PlaceholderSize? = if (chatbotItemChanged != 0L && chatbotItem != null) {
            chatbotItem.size
        } else {
            null
        }

        if (chatbotItemChanged != 0L) {
            // Placeholder width follows the item's size
            val layoutParams = mboundView1.layoutParams
            val dimension = when (sizeGetValue!!) {
                PlaceholderSize.SMALL -> mboundView1.resources.getDimension(R.dimen.help_placeholder_small)
                PlaceholderSize.MEDIUM -> mboundView1.resources.getDimension(R.dimen.help_placeholder_medium)
                PlaceholderSize.LARGE -> mboundView1.resources.getDimension(R.dimen.help_placeholder_large)
            }
            // getDimension returns pixels as a float, and toInt truncates, so 47.9 px becomes a
            // width of 47.
            layoutParams.width = dimension.toInt()
            mboundView1.layoutParams = layoutParams
        }
    }

    companion object {
        @JvmStatic
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        @JvmStatic
        private val sViewsWithIds: SparseIntArray? = null
    }
}

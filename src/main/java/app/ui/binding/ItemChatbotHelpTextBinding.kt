/*
 * Renders one chatbot help-text item: a message TextView, a background on the root LinearLayout
 * and a send button. setVariable stores the item and sets bit 0x1, setChatbotMessage stores the
 * ChatbotViewModel and sets bit 0x2, and invalidateAll sets bit 0x4. executeBindings styles the
 * views from whether the item's message is clickable. The view model is not read there; it is read
 * only when the send button is clicked, through onItemSelected.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ui.bindings.setVisible
import app.callbacks.IndexedClickListener
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.learning.chatbot.ChatItem
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModel
import com.application.xeropan.BR

class ItemChatbotHelpTextBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : ChatbotFragmentBinding(component, view, os[1] as TextView, os[2] as ImageButton), IndexedClickListener.ItemClickCallback  {
        private var mDirtyFlags:Long = -1L
        private val mboundView0: LinearLayout = os[0] as LinearLayout
        /**
         * Created once in init with this binding as the callback target, and attached to the send
         * button only on a full rebind.
         */
        private val mCallback18: View.OnClickListener
        public constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds))

    init {
        this.messageView.tag = null
        mboundView0.tag = null
        this.sendButton.tag = null
        view.setTag(R.id.dataBinding, this)
        // listeners
        mCallback18 = IndexedClickListener(this, 1)
        invalidateAll()
    }
    

    /**
     * Any variableId is accepted. The value must be a HelpChatItem or null, otherwise the cast
     * throws.
     */
    override fun setVariable(variableId: Int, variable: Any?):Boolean  {
        this.chatbotState = variable as ChatItem.HelpChatItem?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.model)
        super.requestRebind()
        return true
    }

    override fun setChatbotMessage(ChatbotMessage: ChatbotViewModel?) {
        this.chatbotMessage = ChatbotMessage
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(50)
        super.requestRebind()
    }

    /**
     * The index is ignored. The click is dropped unless both the item and the view model are set;
     * otherwise the item's message is forwarded to the view model.
     */
    public override fun onItemSelected(index: Int) {
        val item = chatbotState
        val sender = chatbotMessage
        if (sender != null && item != null) {
            sender.onActionItemClicked(item.message)
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val chatbotRoundState = chatbotState
        val chatbotViewModelActionItem = chatbotRoundState?.message 
        // A null item or a null message counts as not clickable.
        val isClickable = chatbotViewModelActionItem?.isClickable ?: false
        // 0x5 covers a new item or a full rebind, so setting only the view model (0x2) changes
        // nothing here. For example, a null item gives grey_600 text and links, the non-sendable
        // background and setVisible(false) on the send button.
        if (dirtyFlags and 0x5L != 0L) {
            val textColor = ContextCompat.getColor(messageView.context, if (isClickable) R.color.accent_800 else R.color.grey_600)
            with(messageView) {
                setTextColor(textColor)
                setLinkTextColor(textColor)
            }
            with(mboundView0) { background = ContextCompat.getDrawable(context, if (isClickable) R.drawable.help_text_bg else R.drawable.help_text_bg_non_sendable) }
            this.sendButton.setVisible(isClickable)
        }
        // The listener is attached once per full rebind. It reads the current fields at click
        // time, so later setter calls need not re-attach it.
        if (dirtyFlags and 0x4L != 0L) {
            this.sendButton.setOnClickListener(mCallback18)
        }
    }

    override fun hasPendingBindings():Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L
        }
        super.requestRebind()
    }
    companion object {
        private val sIncludes : ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds : SparseIntArray? = null
    }
    
    public override fun onFieldChange(localFieldId: Int, variable: Any?, fieldId: Int):Boolean {
        return false 
    }
}

/*
 * Binds one drag-and-drop answer item onto a single TextView label, setting its background, text,
 * text colour and visibility from the item's text and state. setVariable stores the item and sets
 * dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings later consumes whichever bits are
 * set, so every change reaches the view only through a requested rebind. The flag word is shared
 * between the setters and the rebind pass and is only touched under the instance lock.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.application.xeropan.R
import app.dragdrop.ItemState as ChooserAnswerState
import app.dragdrop.DragAndDropItem
import com.application.xeropan.BR

class DragAndDropItemBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : TextItemBaseBinding(component, view, os[0] as TextView)  {
        /**
         * Starts with all bits set. The init block's invalidateAll replaces this with 0x2, so the
         * first pass is a full bind.
         */
        private var mDirtyFlags:Long = -1L
        public constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view,
                1, sIncludes, sViewsWithIds))

    init {
        this.label.tag = null
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
    

    /**
     * Any variableId is accepted. The value must be a DragAndDropItem or null, otherwise the cast
     * throws, and the method always reports the variable as handled.
     */
    override fun setVariable(variableId: Int, variable: Any?):Boolean  {
        this.item = variable as DragAndDropItem?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.model)
        super.requestRebind()
        return true
    }

    override fun executeBindings() {
        var itemText:String? = null 
        var itemState:ChooserAnswerState? = null 
        val dirtyFlags: Long
        // The flags are snapshotted and cleared under the lock. A setter that runs during the pass
        // then sets a fresh bit and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item = this.item
        // 0x3 covers both the item bit 0x1 and the full-rebind bit 0x2. With a null item, both
        // text and state stay null.
        if (dirtyFlags and 0x3L != 0L) {
        
                if (item != null) {
                    // read item.text
                    itemText = item.text
                    // read item.state
                    itemState = item.state
                }
        }
        // Example: a CORRECT item gets the correct background, success_500_dark text and is visible. A
        // DEFAULT item gets the default background and is made invisible.
        if (dirtyFlags and 0x3L != 0L) {
            // A null state, as with no item, takes every else branch: the default background and
            // success_500 text. The label stays visible because only DEFAULT hides it.
            this.label.setBackground(ContextCompat.getDrawable(label.context, when (itemState) {
                        ChooserAnswerState.LIGHT -> R.drawable.chooser_answer_light_bg
                        ChooserAnswerState.CORRECT -> R.drawable.answer_correct_light_bg
                        ChooserAnswerState.INCORRECT -> R.drawable.answer_incorrect_light_bg
                        else -> R.drawable.chooser_answer_default_bg
                    }))
            TextViewBindingAdapter.setText(this.label, itemText)
            // A state that LIGHT, CORRECT and INCORRECT do not match (DEFAULT, hidden) falls through
            // to success_500.
            with(this.label) { setTextColor(ContextCompat.getColor(context, when (itemState) {
                        ChooserAnswerState.LIGHT -> R.color.grey_700
                        ChooserAnswerState.CORRECT -> R.color.success_500_dark
                        ChooserAnswerState.INCORRECT -> R.color.error_500
                        else -> R.color.success_500
                    })) }
            with(this.label) { visibility = when (itemState) { ChooserAnswerState.DEFAULT -> View.INVISIBLE else -> View.VISIBLE } }
        }
    }

    /**
     * Reports pending work whenever any dirty bit remains, including the 0x2 left by init.
     */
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
                mDirtyFlags = 0x2L
        }
        super.requestRebind()
    }
    companion object {
        private val sIncludes : ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds : SparseIntArray? = null
    }
    
    /**
     * No observable fields are registered here, so field changes never mark this binding dirty.
     */
    public override fun onFieldChange(localFieldId: Int, variable: Any?, fieldId: Int):Boolean {
        return false 
    }
}

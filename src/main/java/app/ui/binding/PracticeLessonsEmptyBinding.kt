/*
 * Fills the practice lessons empty-state view from a ListItem.EmptyItem. The item's type selects
 * the title and description strings. The image is the same empty-lessons drawable for both handled
 * types. Model changes and full invalidations set dirty bits and request a rebind, and
 * executeBindings clears the bits under the lock and writes all three views in one pass.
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
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsType
import app.level.items.ListItem
import com.application.xeropan.BR

class PracticeLessonsEmptyBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : PracticeLessonsEmptyBindingBase(
    bindingComponent,
    root,
    bindings[3] as TextView?,
    bindings[0] as ConstraintLayout?,
    bindings[1] as ImageView?,
    bindings[2] as TextView?
) {
    /**
     * Bit 1 marks a new model and bit 2 a full rebind. The -1 start is replaced with 2 by init.
     */
    private var mDirtyFlags = -1L

    /**
     * Four slots are found through binding tags, since viewsWithIds is null. Slot 0 is the root
     * itself and goes to the base class as container, so no separate root field is kept.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds)
    )

    init {
        descriptionView.setTag(null)
        container.setTag(null)
        imageView.setTag(null)
        titleView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any variable id is accepted, and the value is cast to EmptyItem.
        this.model = variable as ListItem.EmptyItem?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(BR.model)
        requestRebind()
        return true
    }

    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val emptyItem = this.model
        // If either bit is dirty, every view is rebuilt.
        if ((dirtyFlags and 3L) != 0L) {
            val textView = descriptionView
            // A model must be set by the time bindings execute. The !! throws on null, and any
            // type other than GRAMMAR or CONVERSATION throws NoWhenBranchMatchedException.
            val descriptionRes = when (emptyItem!!.type) {
                PracticeLessonsType.GRAMMAR -> R.string.practice_lessons_grammar_empty_desc
                PracticeLessonsType.CONVERSATION -> R.string.practice_lessons_conversation_empty_desc
                else -> throw NoWhenBranchMatchedException()
            }
            textView.setText(textView.resources.getString(descriptionRes))
            val image = imageView
            // Both handled types share the image, so the type only changes the two strings. For
            // example, CONVERSATION gives the conversation title and description next to
            // ic_empty_lessons.
            when (emptyItem.type) {
                PracticeLessonsType.GRAMMAR, PracticeLessonsType.CONVERSATION -> {
                    image.setImageResource(R.drawable.ic_empty_lessons)
                    val title = titleView
                    val titleRes = when (emptyItem.type) {
                        PracticeLessonsType.GRAMMAR -> R.string.practice_lessons_grammar_empty_title
                        PracticeLessonsType.CONVERSATION -> R.string.practice_lessons_conversation_empty_title
                        else -> throw NoWhenBranchMatchedException()
                    }
                    title.setText(title.resources.getString(titleRes))
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        private val includes: ViewDataBinding.IncludedLayouts? = null
        private val viewsWithIds: SparseIntArray? = null
    }
}

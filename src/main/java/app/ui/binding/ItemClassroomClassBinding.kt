/*
 * Binds one classroom class entry of the class list to a card row. The item's name and teacher
 * name go into two text views, and its target language picks the image. Its assignments-due tag
 * goes to the included card binding held in content. setVariable stores the item and marks it
 * dirty, then requestRebind leads to executeBindings, which snapshots and clears the dirty bits
 * under the lock and pushes the values out. A change reported by content only sets a bit that
 * reruns content's own bindings. The init block tags the views, registers content as a contained
 * binding and ends with invalidateAll, so the first pass refreshes everything.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.lifecycle.LifecycleOwner
import app.classroom.classlist.AssignmentTag
import adapters.TextBindingAdapter
import com.application.xeropan.R
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.belriria.student.feature.classroom.class_list.ClassListItem
import com.belriria.student.model.core.TargetLanguage
import com.application.xeropan.BR

class ItemClassroomClassBinding private constructor(bindingComponent: DataBindingComponent?,
                                                    root: View, os: Array<Any?>)
    : ClassListItemBinding(bindingComponent, root, os[5] as CardBinding?, os[4] as ShapeableImageView?, os[2] as MaterialTextView?, os[3] as MaterialTextView?) {
    /**
     * Bits: 0x1 content changed, 0x2 list item set, 0x4 full refresh. It holds -1 (all bits set)
     * until the init block's invalidateAll replaces it with 0x4.
     */
    private var mDirtyFlags: Long = -1
    private val mboundView0: ConstraintLayout
    private val mboundView1: ConstraintLayout

    constructor(bindingComponent: DataBindingComponent?, root: View)
            : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds))

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Forwards the same owner to the included card binding, so the row and its card share one
        // lifecycle owner.
        content.setLifecycleOwner(lifecycleOwner)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any variable id is treated as the list item, and the value is cast to
        // ClassListItem.ClassItem. Always returns true.
        mListItem = variable as ClassListItem.ClassItem?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        this.notifyPropertyChanged(BR.model)
        requestRebind()
        return true
    }

    public override fun executeBindings() {
        var mDirtyFlags: Long
        var dataName: String? = null
        var data: AssignmentTag? = null
        var dataTeacherName: String? = null
        var dataTargetLanguage: TargetLanguage? = null
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            // Clearing inside the lock means a change that arrives during this pass sets fresh
            // bits for the next pass.
            this.mDirtyFlags = 0
        }
        val listItem: ClassListItem.ClassItem? = this.mListItem
        // Mask 0x6 means the item was set or a full refresh was asked for. With no item the locals
        // stay null: after invalidateAll with mListItem null, the card gets setCardData(null) and
        // both texts are given null.
        if ((mDirtyFlags and 0x6L) != 0L && listItem != null) {
            dataName = listItem.name
            data = listItem.assignmentsDueTag
            dataTeacherName = listItem.teacherName
            dataTargetLanguage = listItem.targetLanguage
        }
        if ((mDirtyFlags and 0x6L) != 0L) {
            content.setCardData(data)
            // When the item has no target language, the image keeps whatever resource it had
            // before.
            if (dataTargetLanguage != null) {
                image.setImageResource(dataTargetLanguage.parentLanguageRes.imageResId)
            }
            TextBindingAdapter.setText(titleView, dataName)
            TextBindingAdapter.setText(subtitleView, dataTeacherName)
        }
        // Runs on every pass, so a bit-0x1 change from content alone, with 0x6 unset, still
        // refreshes the included card.
        executeBindingsOn(content)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Pending work exists if this row or the included card has unapplied changes.
        return if (content.hasPendingBindings()) {
            true
        } else false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the bits instead of ORing them in. Nothing is lost, because 0x4 lies inside
            // the 0x6 mask that guards every row update.
            mDirtyFlags = 0x4.toLong()
        }
        content.invalidateAll()
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Local field 0 is the included content binding.
            0 -> return onChangeContent(`object` as CardBinding?, fieldId)
        }
        return false
    }

    private fun onChangeContent(Content: CardBinding?, fieldId: Int): Boolean {
        // Only field id 0 counts as a change; any other id returns false and leaves the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    companion object {
        private val sIncludes: IncludedLayouts?
        private val sViewsWithIds: SparseIntArray?

        init {
            // Six slots, matching the count passed to mapBindings. The layout in slot 1 includes
            // item_assignment_tag, and that binding lands in slot 5, which the constructor casts
            // to CardBinding.
            sIncludes = IncludedLayouts(6)
            val includes: Array<String> = arrayOf("item_assignment_tag")
            sIncludes.setIncludes(1, includes, intArrayOf(5), intArrayOf(R.layout.item_assignment_tag))
            sViewsWithIds = null
        }
    }

    init {
        // Makes content a child binding, so its changes reach this row through onFieldChange.
        setContainedBinding(content)
        image.setTag(null)
        mboundView0 = os[0] as ConstraintLayout
        mboundView0.setTag(null)
        mboundView1 = os[1] as ConstraintLayout
        mboundView1.setTag(null)
        titleView.setTag(null)
        subtitleView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}

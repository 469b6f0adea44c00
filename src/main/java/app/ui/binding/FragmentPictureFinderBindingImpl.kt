/*
 * Binds the picture finder layout: the current exercise's instructions go to the hint text, the
 * evaluation flow decides whether the score text shows, and the included toolbar binding is driven
 * along with it. setPictureItem sets bit 0x8 and requests a rebind. executeBindings then takes and
 * clears the flags, re-registers local fields 0 and 1 on the item's flows, writes only the views
 * whose masks match and finally runs the toolbar's pass. Flow emissions return through
 * onFieldChange and set 0x1 or 0x2. invalidateAll, hasPendingBindings and setLifecycleOwner also
 * reach the toolbar, so both bindings stay in step.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.lesson2.LessonSharedViewModel
import app.picturefinder.PictureFinderViewModel
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.learning.exercise.picture_finder.PictureFinderOverlay

/**
 * Slot 0 is the layout root and becomes panel. Slot 2 is the group holding the include; the
 * include's binding sits in slot 4 and becomes toolbar. Slots 1 and 3 are the hint and score
 * texts, and slot 5 is the overlay.
 */
class FragmentPictureFinderBindingImpl private constructor(
    _bindingComponent: DataBindingComponent?,
    _root: View,
    bindings: Array<Any?>
) : FragmentPictureFinderBinding(
    _bindingComponent, _root,
    bindings[2] as ConstraintLayout,
    bindings[4] as ImageWithShimmerBinding,
    bindings[1] as TextView,
    bindings[3] as TextView,
    bindings[0] as ConstraintLayout,
    bindings[5] as PictureFinderOverlay
) {
    /**
     * Dirty bits: 0x1 current exercise flow, 0x2 evaluation flow, 0x4 included image layout, 0x8
     * picture item, 0x20 full invalidation. Starting at -1 sets every bit, so the binding counts
     * as pending until the first pass clears it.
     */
    private var mDirtyFlags: Long = -1

    /**
     * Six slots, indexes 0 to 5, matching the size given to sIncludes.
     */
    constructor(_bindingComponent: DataBindingComponent?, _root: View) : this(
        _bindingComponent, _root,
        mapBindings(_bindingComponent, _root, 6, sIncludes, sViewsWithIds)
    )

    init {
        overlay.tag = null
        // Registers toolbar as a binding contained in this one.
        setContainedBinding(toolbar)
        hintText.tag = null
        scoreText.tag = null
        panel.tag = null
        _root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    public override fun setPictureItem(pictureItem: PictureFinderViewModel?) {
        this.pictureItem = pictureItem
        synchronized(this) {
            // Bit 0x8 is part of both masks in executeBindings (0x29 and 0x2a). A new item
            // therefore refreshes both the hint text and the score visibility.
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(50)
        requestRebind()
    }

    /**
     * Only the field is stored. No dirty bit is set and no rebind is requested, so changing the
     * state alone updates no view.
     */
    override fun setState(state: LessonSharedViewModel?) {
        this.state = state
    }

    /**
     * This binding accepts no variable through this route. It always returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // A pending toolbar keeps the whole binding pending even when this binding's own flags are
        // 0.
        if (toolbar.hasPendingBindings()) {
            return true
        }
        return false
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // The flags are replaced rather than ORed. 0x20 is inside every mask in
            // executeBindings, so the next pass rebinds every view.
            mDirtyFlags = 0x20L
        }
        // Invalidating the toolbar too means the next pass rebinds the included layout from
        // scratch.
        toolbar.invalidateAll()
        requestRebind()
    }

    public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Passing the owner on lets the included binding observe with the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner)
    }

    // Local field 0: current exercise flow, 1: evaluation flow, 2: included image layout
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeInstructions(fieldId)
            }
            1 -> {
                return onChangeOverlayState(fieldId)
            }
            2 -> {
                // Only fieldId 0 marks the included layout dirty. Any other id is ignored and
                // returns false.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    fun onChangeOverlayState(fieldId: Int): Boolean {
        // Only fieldId 0 marks the evaluation dirty; other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    fun onChangeInstructions(fieldId: Int): Boolean {
        // Only fieldId 0 marks the instructions dirty.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        // The flags are read and cleared under the same lock. A change that arrives mid-pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val pictureItem = this.pictureItem
        var instructions: String? = null
        var evaluation: Any? = null
        // 0x2b is 0x20 | 0x8 | 0x2 | 0x1. Bit 0x4 is in none of the masks here, so an
        // included-layout change reaches only executeBindingsOn(toolbar) at the end.
        if ((dirtyFlags and 0x2bL) != 0L) {
            if ((dirtyFlags and 0x29L) != 0L) {
                val currentExercise = pictureItem?.currentExercise
                // The flow is registered as local field 0. Its later emissions come back through u
                // and set bit 0x1. Re-registering on every pass keeps the listener on the current
                // item's flow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, currentExercise)
                // This is null when the item, its flow or the flow's value is null, and the hint
                // is then set to null.
                instructions = currentExercise?.value?.instructions
            }
            // For example, an evaluation emission gives flags 0x2: 0x2 & 0x29 = 0 skips the hint,
            // while 0x2 & 0x2a = 0x2 re-reads the evaluation and updates the score.
            if ((dirtyFlags and 0x2aL) != 0L) {
                val evaluationFlow = pictureItem?.evaluation
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, evaluationFlow)
                evaluation = evaluationFlow?.value
            }
        }
        if ((dirtyFlags and 0x29L) != 0L) {
            TextViewBindingAdapter.setText(hintText, instructions)
        }
        if ((dirtyFlags and 0x2aL) != 0L) {
            // The score stays visible while evaluation is null, which includes the case where no
            // item is set.
            scoreText.visibility = if (evaluation != null) View.GONE else View.VISIBLE
        }
        // This runs on every pass whatever the flags, so the included layout gets its own pass
        // each time this one runs.
        executeBindingsOn(toolbar)
    }

    companion object {
        @JvmStatic
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(
            6
        )
        init {
            // The view in slot 2 contains one include of image_with_shimmer, and that include's
            // binding goes in slot 4.
            sIncludes.setIncludes(
                2, arrayOf("image_with_shimmer"), intArrayOf(4), intArrayOf(R.layout.image_with_shimmer)
            )
        }
        @JvmStatic
        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            // The overlay is the one view found by id; the others come from binding tags.
            put(R.id.solving_field, 5)
        }
    }
}

/*
 * Shows a number in the header title, chosen from three nullable values held in the superclass,
 * and drives the included image_with_shimmer binding as a child. setFirstValue, setSecondValue and
 * setFlag each set their own bit, notify property observers and request a rebind. A change
 * reported by the included binding sets 0x1, and invalidateAll sets 0x10 and invalidates the
 * child. executeBindings clears the flags under the lock and rewrites the title when any bit other
 * than 0x1 is set. It then always runs the child's bindings. hasPendingBindings and
 * setLifecycleOwner also reach the child.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.application.xeropan.R

/**
 * Slots: 0 is the root, 1 the title, 2 the included image_with_shimmer binding, 3 the ring
 * animation and 4 the level background.
 */
class UserInfoHeaderBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<out Any?>)
    : UserInfoHeaderBinding(component, view, bindings[0] as ConstraintLayout,
        bindings[1] as TextView, bindings[2] as ImageWithShimmerBinding,
        bindings[3] as LottieAnimationView) {
    // one bit per observed field or variable, the highest bit marks a full rebind
    private var mDirtyFlags: Long = -1

    /**
     * Five slots, covering indices 0 through 4.
     */
    constructor(component: DataBindingComponent?, view: View) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds))

    override fun setLifecycleOwner(lifecycleOwner: androidx.lifecycle.LifecycleOwner?) {
        // Forwards the owner so the included binding shares this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner)
        // Without this, the child would keep no owner and could not observe lifecycle-aware data.
        includedProgress.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Values arrive only through the typed setters, so every variable id is refused.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return false
    }

    override fun setFirstValue(firstValue: Int?) {
        this.firstValue = firstValue
        synchronized(this) {
            // The bits run against argument order: the first value uses 0x8, the second 0x4 and
            // the flag 0x2.
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(10)
        requestRebind()
    }

    override fun setSecondValue(secondValue: Int?) {
        this.secondValue = secondValue
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(27)
        requestRebind()
    }

    override fun setFlag(flag: Boolean?) {
        this.flag = flag
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(38)
        requestRebind()
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val flag: Boolean? = this.flag
        val secondValue: Int? = this.secondValue
        val firstValue: Int? = this.firstValue
        // Both defaults are overwritten before any use, because the title is written under the
        // same 0x1e mask that reads them.
        var flagValue = false
        var firstValueInt = 0
        // 0x1e covers the flag (0x2), the second value (0x4), the first value (0x8) and the full
        // rebind (0x10), but not 0x1. A change inside the included binding leaves the title alone.
        if (dirtyFlags and 0x1eL != 0L) {
            flagValue = ViewDataBinding.safeUnbox(flag)
            // A null first value unboxes to 0.
            firstValueInt = ViewDataBinding.safeUnbox(firstValue)
        }
        // Example: flag true with second 5 shows "5". Flag true, second null and first null shows
        // "0". Flag false always shows the first value.
        if (dirtyFlags and 0x1eL != 0L) {
            // the second value is shown only while the flag is set and the value exists
            title.text = (if (flagValue && secondValue != null) secondValue else firstValueInt).toString()
        }
        // This is called on every pass, whatever bits were dirty, including a pass caused only by
        // 0x1.
        executeBindingsOn(includedProgress)
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                // Local field 0 is the included binding. Any other id falls through and returns
                // false.
                return onChangeIncludedProgress(obj as ImageWithShimmerBinding?, fieldId)
            }
        }
        return false
    }

    /**
     * Only field id 0 marks 0x1. Any other id returns false and leaves the flags unchanged.
     */
    private fun onChangeIncludedProgress(includedProgress: ImageWithShimmerBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (includedProgress.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x10 lies in the 0x1e mask, so the title is rewritten. The included binding is
            // invalidated separately.
            mDirtyFlags = 0x10L
        }
        // Invalidating the child here means the executeBindingsOn call in the next pass rebinds it
        // fully.
        includedProgress.invalidateAll()
        requestRebind()
    }

    companion object {
        /**
         * Five slots, matching the count given to mapBindings in the constructor.
         */
        private val sIncludes: androidx.databinding.ViewDataBinding.IncludedLayouts? = androidx.databinding.ViewDataBinding.IncludedLayouts(5)
        private val sViewsWithIds: android.util.SparseIntArray? = android.util.SparseIntArray()

        init {
            // The root at slot 0 contains the include at slot 2, which is the slot cast to
            // ImageWithShimmerBinding above.
            sIncludes!!.setIncludes(0, arrayOf("image_with_shimmer"), intArrayOf(2), intArrayOf(R.layout.image_with_shimmer))
            // Views found by id fill slot 3 with the ring animation and slot 4 with the level
            // background.
            sViewsWithIds!!.put(R.id.ring_lottie_view, 3)
            sViewsWithIds.put(R.id.level_background_view, 4)
        }
    }

    init {
        val levelBackgroundView: android.widget.ImageView = bindings[4] as android.widget.ImageView
        this.root.tag = null
        this.title.tag = null
        // Registers the included binding as a child of this one.
        setContainedBinding(this.includedProgress)
        view.setTag(R.id.dataBinding, this)
        // Replaces -1 with 0x10, so the first pass writes the title and runs the child.
        invalidateAll()
    }
}

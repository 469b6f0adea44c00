/*
 * Binds a title, a subtitle and an enabled flag to a feedback item row that also holds five star
 * images. Each setter stores its value, sets one dirty bit under the lock and requests a rebind:
 * 0x1 for enabled, 0x2 for subtitle and 0x4 for title. invalidateAll sets only the full-rebind bit
 * 0x8. executeBindings snapshots and clears the bits, then updates each view only when its own bit
 * or the full-rebind bit is present, so a change to one value leaves the other views untouched.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ui.bindings.setVisibleOrInvisible
import com.application.xeropan.R

/**
 * Slots 1 and 3 of the mapped array are handed to the parent as the title and subtitle views; slot
 * 2 is the layer whose visibility follows the enabled flag.
 */
class ItemAppFeedbackBinding private constructor(component: DataBindingComponent?, view: View, bindings: Array<out Any?>) :
        TitleSubtitleBinding2(component, view, bindings[1] as TextView, bindings[3] as TextView) {
    // one bit per variable, the highest bit marks a full rebind
    private var mDirtyFlags: Long = -1
    private val mboundView0: androidx.constraintlayout.widget.ConstraintLayout
    private val mboundView2: androidx.constraintlayout.helper.widget.Layer

    constructor(component: DataBindingComponent?, view: View) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 9, sIncludes, sViewsWithIds))

    /**
     * Returns false for every id, because values arrive only through the typed setters.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return false
    }

    override fun setSubtitle(subtitle: String?) {
        this.mSubtitle = subtitle
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(3)
        requestRebind()
    }

    override fun setTitle(title: String?) {
        this.mTitle = title
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(14)
        requestRebind()
    }

    override fun setEnabled(enabled: Boolean?) {
        this.mEnabled = enabled
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(39)
        requestRebind()
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val enabled: Boolean? = this.mEnabled
        val subtitle: String? = this.mSubtitle
        val title: String? = this.mTitle
        var enabled1 = false
        // A null enabled flag unboxes to false, so the layer is treated as disabled until a flag
        // is set.
        if (dirtyFlags and 0x9L != 0L) {

            // read enabled
            enabled1 = ViewDataBinding.safeUnbox(enabled)
        }
        // Example: calling setTitle alone leaves flags at 0x4. Since 0x4 and 0xc is non-zero, the
        // title is written, while 0x4 and 0x9 and 0x4 and 0xa are both zero, so the layer and the
        // subtitle keep their state.
        if (dirtyFlags and 0xcL != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title)
        }
        if (dirtyFlags and 0x9L != 0L) {
            setVisibleOrInvisible(mboundView2, enabled1)
        }
        // An empty subtitle string still counts as present and stays visible; only null hides it.
        if (dirtyFlags and 0xaL != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle)
            // keeps its space in the layout while there is no subtitle
            this.subtitleView.visibility = if (subtitle == null) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit counts, including the full-rebind bit left by invalidateAll.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites rather than adds bits, which is enough since 0x8 is part of every mask in
            // executeBindings.
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    companion object {
        private val sIncludes: androidx.databinding.ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: android.util.SparseIntArray? = android.util.SparseIntArray()

        init {
            // The star views take slots 4 to 8 of the nine-slot array, and slots 0 to 3 are read
            // in the constructor and init block.
            sViewsWithIds!!.put(R.id.first_star, 4)
            sViewsWithIds.put(R.id.second_star, 5)
            sViewsWithIds.put(R.id.third_star, 6)
            sViewsWithIds.put(R.id.fourth_star, 7)
            sViewsWithIds.put(R.id.fifth_star, 8)
        }
    }

    init {
        val first_star: android.widget.ImageView = bindings[4] as android.widget.ImageView
        val second_star: android.widget.ImageView = bindings[5] as android.widget.ImageView
        val third_star: android.widget.ImageView = bindings[6] as android.widget.ImageView
        val fourth_star: android.widget.ImageView = bindings[7] as android.widget.ImageView
        val fifth_star: android.widget.ImageView = bindings[8] as android.widget.ImageView
        this.titleView.tag = null
        this.mboundView0 = bindings[0] as androidx.constraintlayout.widget.ConstraintLayout
        this.mboundView0.setTag(null)
        this.mboundView2 = bindings[2] as androidx.constraintlayout.helper.widget.Layer
        this.mboundView2.setTag(null)
        this.subtitleView.tag = null
        view.setTag(R.id.dataBinding, this)
        // Queues a first full pass so the title, the subtitle and the layer visibility are set
        // even if no setter is called.
        invalidateAll()
    }
}

/*
 * Binds a Level to a footer row by resolving the level's study-plan summary string resource and
 * showing it as the row's title text. setImageSource stores the value, sets one dirty bit under
 * the lock and requests a rebind. executeBindings then snapshots and clears the bits, and writes
 * the text only when that bit or the full-rebind bit is set. The constructor maps the layout's
 * views into an eight-slot array whose slots feed both the parent class and the init block.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.application.xeropan.R
import com.google.android.material.imageview.ShapeableImageView
import feature.onboarding.items.Level

/**
 * Slots 5, 1 and 6 of the mapped array go to the parent as the image view and two text views, and
 * slot 0 is the root layout.
 */
class FooterStudyPlanBinding private constructor(component: DataBindingComponent?, view: View, bindings: Array<out Any?>) :
        ImageTextBinding(component, view, bindings[5] as ShapeableImageView,
                bindings[1] as TextView, bindings[6] as TextView) {
    // one bit per variable, the highest bit marks a full rebind
    private var mDirtyFlags: Long = -1
    // binding root
    private val mboundView0: androidx.constraintlayout.widget.ConstraintLayout

    constructor(component: DataBindingComponent?, view: View) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds))

    /**
     * No variable id is accepted through this generic setter, so it reports false for every id and
     * values arrive only through setImageSource.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return false
    }

    override fun setImageSource(imageSource: feature.onboarding.items.Level?) {
        this.imageSource = imageSource
        synchronized(this) {
            // Bit 0x1 marks the image source dirty; taking the lock keeps the bit from being lost
            // against the snapshot-and-clear in executeBindings.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(24)
        requestRebind()
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val imageSource: feature.onboarding.items.Level? = this.imageSource
        var summaryText: CharSequence? = null
        // Mask 0x3 covers the image-source bit and the full-rebind bit 0x2, so after invalidateAll
        // the text is recomputed even with no image source, which yields an empty title.
        if (dirtyFlags and 0x3L != 0L) {
            if (imageSource != null) {
                summaryText = title.context.resources.getText(imageSource.studyPlanSummary)
                if (summaryText == null) {
                    summaryText = ""
                }
            } else {
                summaryText = ""
            }
        }
        if (dirtyFlags and 0x3L != 0L) {
            title.text = summaryText
        }
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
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
            // Replaces all pending bits with the full-rebind bit only, which is enough because 0x2
            // is inside the 0x3 mask that executeBindings checks.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    companion object {
        private val sIncludes: androidx.databinding.ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: android.util.SparseIntArray? = android.util.SparseIntArray()

        init {
            // Each value is the slot in the mapped array where that view is placed, so these ids
            // decide the indices read in the constructor and init block.
            sViewsWithIds!!.put(R.id.top_line, 2)
            sViewsWithIds.put(R.id.bottom_line, 3)
            sViewsWithIds.put(R.id.icon_container, 4)
            sViewsWithIds.put(com.appsflyer.R.id.icon, 5)
            sViewsWithIds.put(com.appsflyer.R.id.title, 6)
            sViewsWithIds.put(R.id.guideline, 7)
        }
    }

    init {
        val top_line: android.view.View = bindings[2] as android.view.View
        val bottom_line: android.view.View = bindings[3] as android.view.View
        val icon_container: android.widget.FrameLayout = bindings[4] as android.widget.FrameLayout
        val guideline: android.widget.Space = bindings[7] as android.widget.Space
        this.mboundView0 = bindings[0] as androidx.constraintlayout.widget.ConstraintLayout
        this.mboundView0.setTag(null)
        this.title.tag = null
        view.setTag(R.id.dataBinding, this)
        // Forces a first full pass so the title is written even if setImageSource is never called.
        invalidateAll()
    }
}

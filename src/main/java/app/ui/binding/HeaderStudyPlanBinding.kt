/*
 * Shows a study-plan level's icon in a ShapeableImageView and a text in a TextView. setImageUrl
 * sets bit 0x1, setItem sets bit 0x2 and invalidateAll sets bit 0x4. executeBindings updates the
 * image when 0x2 or 0x4 is set and the text when 0x1 or 0x4 is set, so each setter only refreshes
 * the view it feeds. Setters and the rebind share the flag word under the instance lock.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.application.xeropan.R
import com.google.android.material.imageview.ShapeableImageView
import feature.onboarding.items.Level

class HeaderStudyPlanBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : ShapeableImageBaseBinding(component, view, os[1] as ShapeableImageView, os[2] as TextView)  {
        private var mDirtyFlags:Long = -1L
        /**
         * The root layout is kept as a field so its tag can be cleared in init.
         */
        private val mboundView0: ConstraintLayout = os[0] as ConstraintLayout
        public constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view,
                6, sIncludes, sViewsWithIds))

    init {
        val mboundView5 : View = os[5] as View
        val mboundView3 : FrameLayout = os[3] as FrameLayout
        val mboundView4 : TextView = os[4] as TextView
        this.image.tag = null
        mboundView0.tag = null
        this.title.tag = null
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
    

    /**
     * Always false: values arrive only through setImageUrl and setItem.
     */
    override fun setVariable(variableId: Int, variable: Any?):Boolean  {
        return false
    }

    override fun setImageUrl(ImageUrl: String?) {
        this.mImageUrl = ImageUrl
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(21)
        super.requestRebind()
    }
    override fun setItem(Item: Level?) {
        this.mItem = Item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val ImageUrl: String? = this.mImageUrl
        val item: Level? = this.mItem
        // For example, after setItem alone the flags are 0x2: 0x2 & 0x6 is non-zero while 0x2 &
        // 0x5 is zero, so only the image is updated. A null item falls back to transparent_bg.
        if (dirtyFlags and 0x6L != 0L) {
            this.image.setImageResource(item?.levelChooserIconId ?: R.drawable.transparent_bg)
        }
        if (dirtyFlags and 0x5L != 0L) {
            TextViewBindingAdapter.setText(this.title, ImageUrl)
        }
    }

    /**
     * Pending whenever any bit is set, including the 0x4 left by init.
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
                mDirtyFlags = 0x4L
        }
        super.requestRebind()
    }
    companion object {
        private val sIncludes : ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds : SparseIntArray?
        init {  
            // These ids fill slots 3, 4 and 5 of the six-slot map.
            sViewsWithIds = SparseIntArray().also{ scope -> scope.put(R.id.icon_container, 3)
            	scope.put(com.appsflyer.R.id.title, 4)
            	scope.put(R.id.bottom_line, 5)  }
        }
    }
    
    /**
     * No observables are registered, so field changes never mark this binding dirty.
     */
    public override fun onFieldChange(localFieldId: Int, variable: Any?, fieldId: Int):Boolean {
        return false 
    }
}

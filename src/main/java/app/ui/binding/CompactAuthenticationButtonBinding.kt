/*
 * Binds an AuthButtonItem and a click callback onto a compact authentication button, made of a
 * root ConstraintLayout and an inner FrameLayout container. Each setter stores its value, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes a snapshot of those bits,
 * clears them and updates only the views that depend on the bits that were set. Clicks on the root
 * go through mCallback16 to onItemSelected, which calls whatever callback is current when the
 * click happens. init calls invalidateAll, so the first bind attaches the click listener.
 */
package app.ui.binding

import android.content.res.ColorStateList
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBinding.IncludedLayouts
import app.callbacks.IndexedClickListener
import app.callbacks.IndexedClickListener.ItemClickCallback
import compat.ResourceUtils
import app.login.AuthButtonItem
import app.model.AuthButtonStyle
import app.ui.bindings.setAuthButtonBackground
import app.ui.bindings.setSocialIcon
import com.application.xeropan.R
import kotlin.Unit
import com.application.xeropan.BR

class CompactAuthenticationButtonBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    objects: Array<Any?>,
) : CallbackFrameBinding(bindingComponent, view, objects[1] as FrameLayout), ItemClickCallback {

    /**
     * Starts with every bit set, and init then replaces it with 0x4 through invalidateAll. The
     * bits are 0x1 for a model change, 0x2 for a callback change and 0x4 for a full refresh.
     */
    private var mDirtyFlags: Long = -1
    private val mboundView0: ConstraintLayout
    private val mCallback16: View.OnClickListener?

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(
            bindingComponent, view, 2, sIncludes,
            sViewsWithIds
        )
    ) {
    }

    init {

        container.setTag(null)
        mboundView0 = objects[0] as ConstraintLayout
        mboundView0.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // Built with this as its ItemClickCallback and index 1; onItemSelected never reads the
        // index.
        mCallback16 = IndexedClickListener(this, 1)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Variable id 28 goes to setCallback, which marks its own dirty bit.
        if (variableId == 28) {
            @Suppress("UNCHECKED_CAST")
            setCallback(variable as Function0<Unit>?)
            return true
        }
        if (variableId != BR.model) {
            return false
        }
        this.state = variable as AuthButtonItem?
        synchronized(this) {
            // Marks the model bit, so the next executeBindings redraws the icon, tint and
            // background.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.model)
        requestRebind()
        return true
    }

    override fun setCallback(callback: Function0<Unit>?) {
        this.callback = callback
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(28)
        requestRebind()
    }

    override fun onItemSelected(position: Int) {
        val callback = callback
        // The callback field is read at click time, so a later setCallback takes effect without
        // attaching a new listener. A null callback turns the click into a no-op.
        if (callback != null) {
            callback.invoke()
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        var stateIsEnabled = false
        var stateStyle: AuthButtonStyle? = null
        var callbackJavaLangObjectObjectJavaLangObjectObject: ColorStateList? = null
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a setter running during this pass
            // sets fresh bits for the next rebind and none are lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val state = state
        // 0x5 covers a model change or a full refresh. For example, after setVariable with a model
        // the flags are 0x1, so the icon, tint and background update but the click listener stays
        // as it is.
        if (dirtyFlags and 0x5L != 0L) {
            // A null state leaves stateIsEnabled false and stateStyle null, so the button renders
            // as disabled with a null style.
            if (state != null) {
                stateIsEnabled = state.isEnabled
                stateStyle = state.style
            }
            if (dirtyFlags and 0x5L != 0L) {
                setSocialIcon(container, stateStyle)
            }
            // Disabled buttons get a grey tint, enabled ones none
            if (!stateIsEnabled) {
                callbackJavaLangObjectObjectJavaLangObjectObject =
                    ColorStateList.valueOf(ResourceUtils.getColor(container.getContext(), R.color.grey_300))
            }
            // Passing null removes any grey tint left over from an earlier disabled state.
            container.setBackgroundTintList(callbackJavaLangObjectObjectJavaLangObjectObject)
            setAuthButtonBackground(mboundView0, stateStyle, stateIsEnabled)
        }
        // Only a full refresh attaches the listener; mCallback16 never changes, so attaching it
        // once is enough.
        if (dirtyFlags and 0x4L != 0L) {
            mboundView0.setOnClickListener(mCallback16)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so field changes never request a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        private val sIncludes: IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null

    }
}

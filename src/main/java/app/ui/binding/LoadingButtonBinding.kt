/*
 * Binds a button layout to five values: enabled, text, style, click listener and loading. The
 * layout is a root FrameLayout, a title TextView and a Lottie animation. Each setter stores its
 * value, sets a bit in mDirtyFlags under the object lock, announces the change and asks for a
 * rebind. executeBindings later reads and clears those bits and updates only the views tied to
 * them. A click on the root goes through an IndexedClickListener to onItemSelected, which calls
 * the current click listener, and while loading the title is hidden, the animation shown and the
 * root made unclickable.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import bindings.applyButtonStyle
import app.ui.bindings.setInvisible
import app.ui.bindings.setVisible
import app.callbacks.IndexedClickListener
import com.airbnb.lottie.LottieAnimationView
import com.application.xeropan.R
import app.model.ButtonStyle

/**
 * The os array comes from mapBindings in the secondary constructor: slot 0 is the root
 * FrameLayout, slot 1 the title TextView and slot 2 the animation view, and the casts rely on that
 * order.
 */
class LoadingButtonBinding private constructor(bindingComponent: DataBindingComponent?, view: View,
    os: Array<Any?>
    ) : LottieTextBinding(bindingComponent, view, os[1] as TextView,
        os[2] as LottieAnimationView), IndexedClickListener.ItemClickCallback {
    // views
    private val mboundView0: FrameLayout
    /**
     * Created once in init with index 1 and reattached to the root on each loading pass; its
     * clicks arrive in onItemSelected.
     */
    private val mCallback7: View.OnClickListener
    // state: one bit per variable whose bindings must be refreshed
    private var mDirtyFlags: Long = -1
    /**
     * Reports every variable id as unhandled, so values reach this binding only through the typed
     * setters below.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        return false
    }

    /**
     * Bits of mDirtyFlags: 0x1 enabled, 0x2 text, 0x4 style, 0x8 click listener, 0x10 loading,
     * 0x20 full invalidation.
     */
    override fun setEnabled(Enabled: Boolean?)  {
        this.mEnabled = Enabled
        // The value is stored before the bit is set, so whenever executeBindings runs after seeing
        // the bit, it also reads the new value.
        synchronized(this)  {
            mDirtyFlags =  mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(18)
        requestRebind()
    }
    override fun setLoading(Loading: Boolean?)  {
        this.mLoading = Loading
        synchronized(this)  {
            mDirtyFlags =  mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(19)
        requestRebind()
    }
    override fun setText(Text: String?)  {
        this.mText = Text
        synchronized(this)  {
            mDirtyFlags =  mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(21)
        requestRebind()
    }
    override fun setClickListener(ClickListener: (() -> Unit)?)  {
        this.mClickListener = ClickListener
        synchronized(this)  {
            mDirtyFlags =  mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(28)
        requestRebind()
    }
    override fun setActionHandler(ActionHandler: ButtonStyle?)  {
        this.mActionHandler = ActionHandler
        synchronized(this)  {
            mDirtyFlags =  mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(40)
        requestRebind()
    }

    /**
     * True while any bit is set, including the -1 start value and the 0x20 set by invalidateAll.
     */
    override fun hasPendingBindings(): Boolean  {
        synchronized(this)  {
                if (mDirtyFlags != 0L)  {
                    return true
                }
        }
        return false
    }

    override fun invalidateAll()  {
        synchronized(this) {
                // This replaces the flags rather than adding to them; every mask in
                // executeBindings includes 0x20, so the next pass refreshes all views.
                mDirtyFlags = 0x20L
        }
        requestRebind()
    }
    /**
     * No observable fields are registered, so no field change ever marks a bit.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
    /**
     * The index is ignored because this binding's only listener uses index 1; a null click
     * listener makes the click do nothing.
     */
    override fun onItemSelected(id: Int) {
            mClickListener?.invoke()
    }
    override fun executeBindings() {
        val dirtyFlags: Long
        // Copies and clears the flags in one locked step, so a setter that runs during this pass
        // sets its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val enabled = mEnabled
        val text = mText
        val actionHandler = mActionHandler
        val loading = mLoading
        var androidxDatabindingViewDataBindingSafeUnboxLoading = false
        // Each mask pairs one variable's bit with 0x20. For example, after only setText,
        // dirtyFlags is 0x2, so textFlags is 0x2 and the enabled, style and loading steps are
        // skipped; after invalidateAll, dirtyFlags is 0x20 and all four run.
        val enabledFlags = 0x21L and dirtyFlags
        // A null enabled value unboxes to false, which disables both the title and the root.
        val androidxDatabindingViewDataBindingSafeUnboxEnabled =
            if (enabledFlags != 0L) ViewDataBinding.safeUnbox(enabled) else false
        val textFlags = 0x22L and dirtyFlags
        val actionHandlerFlags = 0x24L and dirtyFlags
        // 0x30 is the loading bit plus full invalidation. safeUnbox turns null into false.
        val loadingFlags = dirtyFlags and 0x30L
        var androidxDatabindingViewDataBindingSafeUnboxLoading1 = false
        if (loadingFlags != 0L) {
            androidxDatabindingViewDataBindingSafeUnboxLoading = ViewDataBinding.safeUnbox(loading)
            androidxDatabindingViewDataBindingSafeUnboxLoading1 = ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxLoading)
        }
        // A null style skips this block, leaving the text color, animation style and background
        // from the last non-null style.
        if (actionHandlerFlags != 0L && actionHandler != null) {
            val style = actionHandler
            val textColor = when (style) {
                ButtonStyle.PRIMARY -> R.color.primary_button_text_color
                ButtonStyle.SECONDARY -> R.color.secondary_button_text_color
                ButtonStyle.DESTRUCTIVE -> R.color.destructive_button_text_color
            }
            // Text color, animation style and root background all follow the same style value,
            // with one resource per enum case.
            this.titleView.setTextColor(ContextCompat.getColor(this.titleView.getContext(), textColor))
            this.animationView.applyButtonStyle(style)
            val background = when (style) {
                ButtonStyle.PRIMARY -> R.drawable.primary_button_bg
                ButtonStyle.SECONDARY -> R.drawable.secondary_button_bg
                ButtonStyle.DESTRUCTIVE -> R.drawable.destructive_button_bg
            }
            this.mboundView0.setBackground(ContextCompat.getDrawable(this.mboundView0.getContext(), background))
        }
        if (enabledFlags != 0L) {
            this.titleView.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnabled)
            this.mboundView0.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnabled)
        }
        if (textFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleView, text)
        }
        if (loadingFlags != 0L) {
            // Loading true hides the title and shows the animation; loading false or null does the
            // reverse.
            this.titleView.setInvisible(androidxDatabindingViewDataBindingSafeUnboxLoading)
            this.animationView.setVisible(androidxDatabindingViewDataBindingSafeUnboxLoading)
            this.mboundView0.setOnClickListener(mCallback7)
            // clickable is the negation of the unboxed loading value, so a null value gives
            // clickable true.
            this.mboundView0.setClickable(androidxDatabindingViewDataBindingSafeUnboxLoading1)
        }
    }

    companion object {
        /**
         * With no included layouts and no extra view ids, mapBindings finds only the three tagged
         * views.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
    /**
     * mapBindings collects the layout's three bound views into the array the private constructor
     * reads.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
    bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds))
    init  {
        this.titleView.setTag(null)
        this.animationView.setTag(null)
        this.mboundView0 = os[0] as FrameLayout
        this.mboundView0.setTag(null)
        view.setTag(R.id.dataBinding, this)
        this.mCallback7 = IndexedClickListener(this, 1)
        // Called last, after the views and callback are set up, so the first pass refreshes every
        // view.
        invalidateAll()
    }
}

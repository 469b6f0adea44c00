/*
 * Binds an authentication button made of a root constraint layout, a frame container, a text label
 * and a Lottie animation to four inputs: a visibility flag, an enabled flag, a style and an end
 * callback. Each typed setter stores its value, ORs one bit into dirtyFlags under the object lock
 * and requests a rebind. executeBindings later takes and clears those bits in one locked step and
 * updates only the views whose mask intersects them. The style picks the label text, text colour,
 * social icon and loader tint, the visibility flag picks the container tint and is passed to the
 * root background, and the enabled flag swaps label and animation and switches clickability. A
 * click on the root reaches onItemSelected, which calls the stored end callback.
 */
package app.ui.binding

import android.content.res.ColorStateList
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.Space
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.callbacks.IndexedClickListener
import app.model.AuthButtonStyle
import app.ui.bindings.setAuthButtonBackground
import app.ui.bindings.setInvisible
import app.ui.bindings.setSocialIcon
import app.ui.bindings.setVisible
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.application.xeropan.R

/**
 * os holds the views found by mapBindings in index order: 0 the root, 1 the label, 2 the
 * container, 3 the animation and 4 the spacer registered in sViewsWithIds.
 */
class AuthenticationButtonBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : LottieLoadingBinding(
    bindingComponent,
    root,
    os[2] as FrameLayout,
    os[1] as TextView,
    os[3] as LottieAnimationView
), IndexedClickListener.ItemClickCallback {

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds))

    /**
     * Starts with every bit set, and the init block replaces it with the full-refresh bit 0x10
     * through invalidateAll. The other bits are 0x1 visibility, 0x2 style, 0x4 end callback and
     * 0x8 enabled.
     */
    private var dirtyFlags = -1L

    @NonNull
    private val rootLayout: ConstraintLayout
    /**
     * This is the single listener put on the root, and onItemSelected ignores its index argument
     * of 1.
     */
    private val mCallback42: View.OnClickListener

    init {
        // The spacer is only type-checked; nothing else refers to it.
        val iconSpace = os[4] as Space
        containerLayout.tag = null
        messageView.tag = null
        animationView.tag = null
        rootLayout = os[0] as ConstraintLayout
        rootLayout.tag = null
        root.setTag(R.id.dataBinding, this)
        mCallback42 = IndexedClickListener(this, 1)
        // Schedules the first pass, so every view gets its initial state even if no setter is ever
        // called.
        invalidateAll()
    }

    /**
     * No variable ids are handled here, so values must come in through the typed setters below.
     */
    override fun setVariable(variableId: Int, o: Any?): Boolean {
        return false
    }

    /**
     * Every setter follows the same steps: store the value, mark its bit, notify its property id
     * and request a rebind. Several setter calls made before the rebind runs are applied together
     * in one executeBindings pass.
     */
    override fun setIsVisible(value: Boolean?) {
        isVisibleValue = value
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(18)
        requestRebind()
    }

    override fun setIsEnabled(value: Boolean?) {
        isEnabledValue = value
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(19)
        requestRebind()
    }

    /**
     * Its bit 0x4 is in none of the masks in executeBindings, because the callback is read only
     * when the root is clicked and is not pushed into any view.
     */
    override fun setOnAnimationEnd(value: (() -> Unit)?) {
        onAnimationEnd = value
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(28)
        requestRebind()
    }

    override fun setViewModel(value: AuthButtonStyle?) {
        viewModel = value
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(40)
        requestRebind()
    }

    /**
     * This is the click path from mCallback42, and it does nothing while no end callback is set.
     */
    override fun onItemSelected(itemIndex: Int) {
        onAnimationEnd?.invoke()
    }

    override fun executeBindings() {
        // Copying and then zeroing inside one lock means a concurrent setter's bit either lands in
        // this snapshot or stays set for the next pass.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val isVisible = this.isVisibleValue
        val viewModel = this.viewModel
        val isEnabled = this.isEnabledValue
        var enabled = false
        // 0x13 covers visibility, style and full refresh. Outside that mask visible stays false
        // and is not read, and a null isVisible unboxes to false.
        val visibleFlags = dirtyFlags and 0x13L
        val visible = if (visibleFlags != 0L) {
            ViewDataBinding.safeUnbox(isVisible)
        } else {
            false
        }
        // A true isEnabled gives enabled true and clickable false, while false or null gives
        // enabled false and clickable true.
        val enabledFlags = dirtyFlags and 0x18L
        val clickable: Boolean
        if (enabledFlags != 0L) {
            enabled = ViewDataBinding.safeUnbox(isEnabled)
            clickable = ViewDataBinding.safeUnbox(!enabled)
        } else {
            clickable = false
        }
        // Example: isVisible false tints the container grey_300, and true clears the tint.
        if ((dirtyFlags and 0x11L) != 0L) {
            containerLayout.backgroundTintList = if (visible) {
                null
            } else {
                ColorStateList.valueOf(ContextCompat.getColor(containerLayout.context, R.color.grey_300))
            }
        }
        if ((dirtyFlags and 0x12L) != 0L) {
            // This call runs whenever the mask matches, so it is also handed a null style.
            setSocialIcon(containerLayout, viewModel)
            // The style-dependent text and colours are applied only once a style has been set.
            // invalidateAll sets 0x10, which is in this mask, so the first bind may have no style.
            if (viewModel != null) {
            val style = viewModel
            messageView.text = messageView.context.getString(
                when (style) {
                    AuthButtonStyle.GOOGLE -> R.string.authentication_button_google
                    AuthButtonStyle.FACEBOOK -> R.string.authentication_button_facebook
                    AuthButtonStyle.APPLE -> R.string.authentication_button_apple
                    AuthButtonStyle.DKT, AuthButtonStyle.DKT_SECONDARY -> R.string.authentication_button_idp
                }
            )
            val textColor = when (style) {
                AuthButtonStyle.GOOGLE -> R.color.google_auth_button_text
                AuthButtonStyle.FACEBOOK, AuthButtonStyle.APPLE, AuthButtonStyle.DKT -> R.color.white
                AuthButtonStyle.DKT_SECONDARY -> R.color.kreta_secondary_auth_button_text
            }
            messageView.setTextColor(ContextCompat.getColorStateList(messageView.context, textColor))
            val loaderColorRes = when (style) {
                AuthButtonStyle.GOOGLE -> R.color.google_auth_button_text
                AuthButtonStyle.FACEBOOK, AuthButtonStyle.APPLE, AuthButtonStyle.DKT -> R.color.white
                AuthButtonStyle.DKT_SECONDARY -> R.color.kreta_secondary_auth_button_text
            }
            // The loader is tinted with the enabled+pressed colour of the text colour list.
            val loaderColors = ContextCompat.getColorStateList(animationView.context, loaderColorRes)
            // -1 is used when the colour list cannot be resolved, and it is also
            // getColorForState's default when no state matches.
            val loaderColor = if (loaderColors != null) {
                loaderColors.getColorForState(
                    intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed),
                    -1
                )
            } else {
                -1
            }
            // KeyPath "**" matches every layer, so the whole animation takes the one colour.
            animationView.addValueCallback(KeyPath("**"), com.airbnb.lottie.LottieProperty.COLOR_FILTER, LottieValueCallback(loaderColor))
            }
        }
        if (enabledFlags != 0L) {
            // The same enabled value goes to the label's setInvisible and the animation's
            // setVisible, so the two change together. The root keeps the same listener and is
            // clickable only while enabled is false.
            messageView.setInvisible(enabled)
            animationView.setVisible(enabled)
            rootLayout.setOnClickListener(mCallback42)
            rootLayout.isClickable = clickable
        }
        if (visibleFlags != 0L) {
            setAuthButtonBackground(rootLayout, viewModel, visible)
        }
    }

    /**
     * Returns true while any dirty bit is set, including straight after construction.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * This assigns rather than ORs, so pending bits are dropped. Nothing is lost, because 0x10
     * lies in all four masks and redraws everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so this reports no change for any field.
     */
    override fun onFieldChange(localFieldId: Int, localField: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Only the spacer needs an id lookup, and it is stored at index 4.
            sViewsWithIds.put(R.id.icon_space, 4)
        }
    }
}

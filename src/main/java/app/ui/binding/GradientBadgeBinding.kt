/*
 * Binds a GradientBadge model onto a card layout, where the card background, label text, text
 * colour, font and size all follow the badge variant. Setting content or invalidating sets dirty
 * bits under the object lock and requests a rebind. executeBindings later takes and clears those
 * bits, and when the content or invalidate bit is set it pushes the current content into the three
 * cached views. The secondary constructor fills the four view slots through mapBindings before
 * init reads them.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import badge.GradientBadge
import com.application.xeropan.R
import com.google.android.material.card.MaterialCardView
import com.belriria.student.feature.common.GradientBadgeShader
import com.application.xeropan.BR

class GradientBadgeBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ContentBinding(0, view, bindingComponent) {
    // views
    private val mboundView0: RelativeLayout
    private val mboundView1: MaterialCardView
    private val mboundView2: TextView
    /**
     * Bit 0x1 marks a content change and 0x2 a full invalidate; the starting value of -1 is
     * overwritten by invalidateAll in init, which leaves 0x2.
     */
    private var mDirtyFlags: Long = -1L

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds)
    )

    init {
        bindings[3] as GradientBadgeShader?
        mboundView0 = bindings[0] as RelativeLayout
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as MaterialCardView
        mboundView1.setTag(null)
        mboundView2 = bindings[2] as TextView
        mboundView2.setTag(null)
        // Storing the binding under R.id.dataBinding lets it be looked up again from its root
        // view.
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only the content variable (BR.model) is handled; any other id returns false. For it, a
        // non-null value that is not a GradientBadge throws ClassCastException. Null clears the
        // content.
        if (variableId != BR.model) return false
        setContent(variable as GradientBadge?)
        return true
    }

    override fun setContent(Content: GradientBadge?) {
        this.content = Content
        synchronized(this) {
            // The bit is ORed rather than assigned so that a pending invalidate bit survives;
            // right after init (0x2) this gives 0x3.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.model)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so a change that arrives
            // during binding sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val badge = content
        val contentDirty = dirtyFlags and 3L
        // With null content the label becomes null and the text is cleared, but the card colour,
        // text colour, font and size keep whatever was last applied.
        val label = if (contentDirty != 0L && badge != null) badge.text else null
        if (contentDirty != 0L) {
            val cardView = this.mboundView1
            if (badge != null) {
                // There is no else branch, so this compiles only while GradientBadge is sealed
                // with just these two subtypes.
                val colorId = when (badge) {
                    is GradientBadge.DefaultGradientBadge -> R.color.blue_500
                    is GradientBadge.GoldGradientBadge -> R.color.lesson_perfect_gradient_end
                }
                cardView.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(cardView.context, colorId))
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, label)
            if (badge != null) {
                val textColorId = when (badge) {
                    is GradientBadge.DefaultGradientBadge -> R.color.shop_default_badge_text
                    is GradientBadge.GoldGradientBadge -> R.color.illustration_yellow_800
                }
                mboundView2.setTextColor(androidx.core.content.ContextCompat.getColor(mboundView2.context, textColorId))
            }
            if (badge != null) {
                val typefaceId = when (badge) {
                    is GradientBadge.DefaultGradientBadge -> R.font.roboto_medium
                    is GradientBadge.GoldGradientBadge -> R.font.roboto_black
                }
                mboundView2.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(mboundView2.context, typefaceId))
            }
            if (badge != null) {
                val fontSize = when (badge) {
                    is GradientBadge.DefaultGradientBadge -> 14.0f
                    is GradientBadge.GoldGradientBadge -> 16.0f
                }
                // Sizes are in scaled pixels, so 14 sp at a font scale of 1.5 renders as 21 dp.
                mboundView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // This stays true until executeBindings clears the flags.
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // The flags are assigned rather than ORed, so a pending content bit is replaced; since
            // executeBindings masks both bits with 3, the content is still rebound.
            mDirtyFlags = 0x2
        }
        super.requestRebind()
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            // This places the shader view, which has no binding tag, into slot 3 of the bindings
            // array.
            sViewsWithIds.put(R.id.gradientShader, 3)
        }
    }
}

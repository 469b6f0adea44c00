/*
 * Binds a `SettingsViewModel.ProductCard` state onto a price card: the title and old-price texts,
 * subtitle, caption, card colours, two gradient badge includes and a shimmer footer include.
 * `setVariable` stores the state and sets bit 8, `invalidateAll` sets bit 16, and `onFieldChange`
 * sets bit 1, 2 or 4. `executeBindings` takes and clears these flags under the lock, derives
 * display values from the product, and writes the views when bit 8 or 16 is set. It then runs the
 * three included bindings. Bits 0x20 and 0x40 live only inside one pass and decide whether the
 * highlight badge is built.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.application.xeropan.R
import com.google.android.material.card.MaterialCardView
import com.belriria.student.model.billing.Product
import billing.purchase.ProductType
import billing.purchase.SettingsViewModel
import badge.GradientBadge
import app.ui.bindings.getPriceWithInterval
import app.ui.bindings.setTextHighlighted
import app.ui.bindings.setVisible
import app.ui.bindings.setVisibleIfNotNull
import app.ui.bindings.setUnderlined
import com.application.xeropan.BR

/**
 * Each slot of `os` holds a view or included binding found by `mapBindings`; the casts pass them
 * to the base class in the order its constructor takes them, so slot indexes must match the tables
 * in the companion object.
 */
class ProductCardBinding private constructor (component: DataBindingComponent?, view: View, os: Array<Any?>)
	: BaseProductCardBinding(component, view, os[5] as TextView?, os[8] as GradientBadgeBinding?, os[9] as GradientBadgeBinding?
	, os[6] as TextView?, os[4] as TextView?, os[7] as TextView?, os[1] as MaterialCardView?
	, os[3] as TextView?, os[10] as ItemAssignmentGroupHeaderShimmerBinding?
	) {
    /**
     * Starts with every bit set, so `hasPendingBindings` is true before init; init's
     * `invalidateAll` then replaces it with 16.
     */
    private var mDirtyFlags: Long = -1
    private val mboundView0: ConstraintLayout
    private val mboundView2: ConstraintLayout

    /**
     * Maps 12 slots using the static include and id tables, then hands the array to the private
     * constructor.
     */
    constructor(component: DataBindingComponent?, view: View)
        : this(component, view, ViewDataBinding.mapBindings(component, view, 12, sIncludes, sViewsWithIds))

    /**
     * Clears the tags `mapBindings` used to locate views, registers the three includes as child
     * bindings, and stores this binding on the root under `R.id.dataBinding` before the first full
     * bind is requested.
     */
    init {
        this.titleView.tag = null
        this.setContainedBinding(this.firstAction)
        this.setContainedBinding(this.secondAction)
        this.subtitleView.tag = null
        this.mboundView0 = os[0] as ConstraintLayout
        this.mboundView0.tag = null
        this.mboundView2 = os[2] as ConstraintLayout
        this.mboundView2.tag = null
        this.valueView.tag = null
        this.badgeView.tag = null
        this.cardView.tag = null
        this.captionView.tag = null
        this.setContainedBinding(this.footer)
        view.setTag(R.id.dataBinding, this)
        this.invalidateAll()
    }
    /**
     * The lock guards only the read of this binding's own flags; the includes are asked
     * afterwards, and any one with pending work makes the whole card pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (this.mDirtyFlags != 0L) { return true } }
        if (this.firstAction.hasPendingBindings()) { return true } 
        if (this.secondAction.hasPendingBindings()) { return true } 
        if (this.footer.hasPendingBindings()) { return true } 
        return false
    }

    override fun invalidateAll() {
        // Assigns rather than ORs, because bit 16 alone makes `executeBindings` redo every view
        // through masks 0x18 and 0x10.
        synchronized(this) { mDirtyFlags = 16L }
        this.firstAction.invalidateAll()
        this.secondAction.invalidateAll()
        this.footer.invalidateAll()
        this.requestRebind()
    }
    /**
     * Passes the same owner to each include so their observers follow the same lifecycle as this
     * card.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.firstAction.setLifecycleOwner(lifecycleOwner)
        this.secondAction.setLifecycleOwner(lifecycleOwner)
        this.footer.setLifecycleOwner(lifecycleOwner)
    }
    // Binds the product card state.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // `variableId` is not checked, so callers must pass a `ProductCard` or null.
        this.viewModel = variable as SettingsViewModel.ProductCard?
        synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 8L }
        this.notifyPropertyChanged(BR.model)
        this.requestRebind()
        return true
    }
    /**
     * Only `fieldId` 0 counts as a change. Bits 1, 2 and 4 fall outside masks 0x18 and 0x10, so
     * the pass they trigger writes none of this card's views and only runs the includes.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeBadge(fieldId)
            1 -> return onChangeLeaderBadge(fieldId)
            2 -> {
                var changed = true
                if (fieldId == 0) {
                    synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 4L }
                } else {
                    changed = false
                }
                return changed
            }
        }
        return false
    }
    /**
     * Returns false for any other field, so no rebind is requested for it.
     */
    fun onChangeLeaderBadge(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 2L
                return true
            }
        }
        return false
    }
    fun onChangeBadge(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1L
                return true
            }
        }
        return false
    }
    override fun executeBindings() {
        // The flags are copied and cleared together under the lock. A change arriving mid-pass
        // therefore sets fresh bits for the next pass instead of being wiped.
        var mDirtyFlags = 0L
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val uiState = this.viewModel
        // 0x18 is bit 8 (new state) together with bit 16 (full invalidate).
        val stateDirty = mDirtyFlags and 0x18L
        var product: Product? = null
        var isLoading = false
        var isHighlighted = false
        var hasDiscount = false
        var hasHighlightedLabel = false
        var discountBadge: GradientBadge.GoldGradientBadge? = null
        var highlightedLabel: String? = null
        var formattedOldPrice: String? = null

        if (stateDirty != 0L) {
            if (uiState != null) {
                product = uiState.product
                // Loading means a state exists without a product; with a null state `isLoading`
                // stays false.
                isLoading = uiState.product == null
                isHighlighted = uiState.isSelectedProduct
            }
            var discountPercentage = 0
            if (product != null) {
                discountPercentage = product.discountPercentage
                highlightedLabel = product.highlightedLabel
                formattedOldPrice = product.formattedOldPrice
            }
            // Formatted even with no product, using percentage 0; the badge that shows it is then
            // hidden because `hasDiscount` is false.
            val discountText = this.root.resources.getString(R.string.discount_label, discountPercentage)
            hasDiscount = discountPercentage > 0
            hasHighlightedLabel = highlightedLabel != null
            if (stateDirty != 0L) {
                // Example: label "Best" sets 0x40 and the highlight badge is built below; a null
                // label sets 0x20 and no badge is built.
                if (hasHighlightedLabel) { mDirtyFlags = mDirtyFlags or 0x40L } else { mDirtyFlags = mDirtyFlags or 0x20L }
            }
            discountBadge = GradientBadge.GoldGradientBadge(discountText)
        }
        var highlightBadge: GradientBadge.DefaultGradientBadge? = null
        if ((mDirtyFlags and 0x40L) != 0L) {
            // Non-null here because 0x40 is set only when `highlightedLabel` was non-null.
            highlightBadge = GradientBadge.DefaultGradientBadge(highlightedLabel!!)
        }
        val bindDirty = mDirtyFlags and 0x18L
        // Null when there is no label, so `secondAction` receives null content.
        val leaderBadgeValue = if (bindDirty != 0L && hasHighlightedLabel) highlightBadge else null
        if (bindDirty != 0L) {
            if (product != null) {
                val context = this.titleView.context
                this.titleView.text = getPriceWithInterval(product.formattedPrice, product.intervalInMonths, product.type.isSubscription, context)
                // Shows the current price with its interval; family products hide this line.
                this.titleView.visibility = if (product.type != ProductType.FAMILY) View.VISIBLE else View.GONE
            }
            this.titleView.setTextColor(ContextCompat.getColor(this.titleView.context, if (isHighlighted) R.color.accent_800 else R.color.grey_800))
            this.firstAction.setContent(discountBadge)
            setVisible(this.firstAction.root, hasDiscount)
            this.secondAction.setContent(leaderBadgeValue)
            val leaderBadgeView = this.secondAction.root
            // A blank label such as "  " still builds badge content, but the view is hidden.
            leaderBadgeView.visibility = if (highlightedLabel != null && !highlightedLabel.isBlank()) View.VISIBLE else View.GONE
            if (product != null) {
                // The `when` covers the three product types used here, so each product gets one
                // subtitle string.
                val text = when (product.type) {
                    ProductType.SUBSCRIPTION -> this.subtitleView.resources.getString(R.string.product_price_with_interval_monthly, product.formattedMonthlyPrice)
                    ProductType.LIFETIME -> this.subtitleView.resources.getString(R.string.lifetime_product_info_text)
                    ProductType.FAMILY -> this.subtitleView.resources.getString(R.string.family_product_info_text)
                }
                this.subtitleView.text = text
            }
            setTextHighlighted(this.subtitleView, isHighlighted)
            // Old price text is written only when the product has one; for a null product the view
            // keeps its previous text.
            if (product != null && product.formattedOldPrice != null) {
                val context = this.valueView.context
                this.valueView.text = getPriceWithInterval(product.formattedOldPrice!!, product.intervalInMonths, product.type.isSubscription, context)
                this.valueView.visibility = if (product.type != ProductType.FAMILY) View.VISIBLE else View.GONE
            }
            setTextHighlighted(this.valueView, isHighlighted)
            setVisibleIfNotNull(this.valueView, formattedOldPrice)
            setVisible(this.badgeView, hasDiscount)
            this.cardView.setCardBackgroundColor(ContextCompat.getColor(this.cardView.context, if (isHighlighted) R.color.accent_50 else R.color.base_background))
            this.cardView.strokeColor = ContextCompat.getColor(this.cardView.context, if (isHighlighted) R.color.accent_500 else R.color.grey_100)
            // The highlighted card gets accent colours and the thick border dimension; the others
            // get grey and the default border.
            this.cardView.strokeWidth = this.cardView.resources.getDimension(if (isHighlighted) R.dimen.thick_border else R.dimen.default_border).toInt()
            if (product != null) {
                val intervalInMonths = product.intervalInMonths
                val type = product.type
                val subscription = ProductType.SUBSCRIPTION
                // Example: a subscription with interval 1 uses the singular string, interval 12
                // uses the plural string with 12, and family and lifetime use fixed strings. A
                // subscription with interval 0 or below reaches the throw.
                val text = if (type == subscription && intervalInMonths == 1) {
                    this.captionView.context.getString(R.string.product_interval_month, intervalInMonths)
                } else if (product.type == subscription && intervalInMonths > 1) {
                    this.captionView.context.getString(R.string.product_interval_months, intervalInMonths)
                } else if (product.type == ProductType.FAMILY) {
                    this.captionView.context.getString(R.string.family_product_name)
                } else {
                    if (product.type != ProductType.LIFETIME) {
                        throw IllegalArgumentException("Invalid subscription interval!")
                    }
                    this.captionView.context.getString(R.string.lifetime_product)
                }
                this.captionView.text = text
            }
            this.captionView.setTextColor(ContextCompat.getColor(this.captionView.context, if (isHighlighted) R.color.accent_800 else R.color.grey_800))
            // The footer shimmer shows while `isLoading` is true.
            this.footer.setShimmerVisible(isLoading)
        }
        // Runs only on a full invalidate, so this one-time setup is not repeated on state changes.
        // It ORs a bit into the old-price paint flags, keeping the existing ones, and sets the
        // hint text.
        if ((mDirtyFlags and 0x10L) != 0L) {
            this.valueView.paintFlags = this.valueView.paintFlags or 0x10
            val fullText = this.badgeView.resources.getString(R.string.price_communication_hint)
            val underlineText = this.badgeView.resources.getString(R.string.price_communication_hint)
            setUnderlined(this.badgeView, fullText, underlineText)
        }
        // Includes run after this card has pushed their content, so the new badges and shimmer
        // state apply in the same pass.
        executeBindingsOn(this.firstAction)
        executeBindingsOn(this.secondAction)
        executeBindingsOn(this.footer)
    }
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: SparseIntArray
        init {
            // Slot 0 hosts the gradient badge at 9 and the shimmer at 10, and slot 2 hosts the
            // gradient badge at 8. `badge_guide` takes slot 11, giving 12 slots in all.
            sIncludes = ViewDataBinding.IncludedLayouts(12)
            sIncludes.setIncludes(0, arrayOf<String>("gradient_badge", "item_assignment_group_header_shimmer"), intArrayOf(9, 10), intArrayOf(R.layout.gradient_badge, R.layout.item_assignment_group_header_shimmer))
            sIncludes.setIncludes(2, arrayOf<String>("gradient_badge"), intArrayOf(8), intArrayOf(R.layout.gradient_badge))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.badge_guide, 11)
        }
    }
}

/*
 * Builds a RecyclerView view holder for a shop view type. It picks the layout for that type, sends
 * item clicks to the fragment's screen model as a promotion request, and adds further hooks based
 * on the binding the layout produces. The screen model is fetched from the fragment each time it
 * is used rather than stored once.
 */
package shop

import android.view.ViewGroup
import app.ui.binding.BaseProductCardBinding
import app.ui.binding.ReviewCardBinding
import app.ui.binding.SettingsListBindingBase
import app.ui.recycler.BindingViewHolder
import billing.purchase.SettingsViewModel
import billing.purchase.ShopItemTypes
import com.application.xeropan.R
import com.belriria.student.feature.billing.shop.ShopFragment

class ShopViewHolderFactory(private val fragment: ShopFragment) :
    (ViewGroup, Int) -> BindingViewHolder<*> {
    override fun invoke(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        val rootFragment = fragment
        // Each hook below uses a safe cast, so it applies only to layouts whose binding has that
        // type. The badge click reads the holder's model when the click happens and does nothing
        // unless the model is a ProductCard with a non-null product.
        return BindingViewHolder(
            parent,
            layoutRes = when (viewType) {
                // These must match the values returned by ShopItemViewTypeMapper, because any
                // other viewType throws IllegalStateException.
                ShopItemTypes.TYPE_HEADER -> R.layout.item_shop_header_layout
                ShopItemTypes.TYPE_PRODUCT -> R.layout.item_shop_product
                ShopItemTypes.TYPE_FREE_LESSONS -> R.layout.item_shop_faq
                ShopItemTypes.TYPE_SUPPORT -> R.layout.item_shop_support
                else -> throw IllegalStateException("Invalid shop item type")
            },
            onItemClick = { model: SettingsViewModel, _ -> rootFragment.getScreenModel().showPromotion(model) },
        ).also {
            (it.binding as? BaseProductCardBinding)?.badgeView?.setOnClickListener { _ ->
                (it.model as? SettingsViewModel.ProductCard)?.product?.let { product ->
                    rootFragment.getScreenModel().showProductDetails(product)
                }
            }
            (it.binding as? SettingsListBindingBase)?.setSettings(rootFragment.getScreenModel())
            (it.binding as? ReviewCardBinding)?.setItem(rootFragment.getScreenModel())
        }
    }
}

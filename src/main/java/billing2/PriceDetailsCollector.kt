/*
 * Builds one PriceCommunicationDetails per price map for a single product and forwards it
 * downstream. Interval, discount and subscription flag come from the given Product. The full and
 * discounted prices are formatted from the map entry for productId. The per-month price comes from
 * the entry under a fixed store key.
 */
package billing2

import billing.price.PriceCommunicationDetails
import billing.price.PriceInfo
import com.belriria.student.model.billing.Product
import kotlinx.coroutines.flow.FlowCollector

internal class PriceDetailsCollector(
    private val downstream: FlowCollector<PriceCommunicationDetails>,
    private val productId: String,
    private val product: Product,
    private val repository: BillingProductRepository,
) : FlowCollector<Map<String, PriceInfo>> {

    override suspend fun emit(value: Map<String, PriceInfo>) {
        // Both lookups use !!, so a map missing either key throws NullPointerException and nothing
        // is emitted for that map.
        val productPriceInfo = value[productId]!!
        val storePriceInfo = value["playstore_01_1_s_001"]!!

        downstream.emit(
            PriceCommunicationDetails(
                formattedPrice = product.formattedPrice,
                intervalInMonths = product.intervalInMonths,
                discountPercentage = product.discountPercentage,
                isSubscription = product.type.isSubscription,
                formattedFullPrice = repository.formatPrice(productPriceInfo),
                discountedPricePerMonth = repository.priceAdapter.formatPerMonth(
                    product.intervalInMonths,
                    storePriceInfo.priceCurrencyCode,
                    storePriceInfo.priceAmountMicros
                ),
                discountedPrice = repository.priceAdapter.formatPrice(
                    productPriceInfo.priceCurrencyCode,
                    productPriceInfo.priceAmountMicros
                )
            )
        )
    }
}

/*
 * Reprices a fixed product list each time a price map arrives and emits the whole updated list
 * downstream.
 */
package billing2

import billing.price.PriceInfo
import com.belriria.student.model.billing.Product
import kotlinx.coroutines.flow.FlowCollector

internal class ProductListFlowCollector(
    private val downstream: FlowCollector<List<Product>>,
    private val products: List<Product>,
    private val repository: BillingProductRepository,
) : FlowCollector<Map<String, PriceInfo>> {

    override suspend fun emit(value: Map<String, PriceInfo>) {
        downstream.emit(
            products.map {
                // A product whose storeId has no entry in the map passes through unchanged, so
                // each emitted list keeps the size and order of products.
                val productPriceInfo = value[it.storeId] ?: return@map it
                // This is evaluated only for products that have a price, and a missing entry under
                // this fixed key throws. Its micros feed the old-price calculation together with
                // the product's discount and interval.
                val storePriceInfo = value["playstore_01_1_s_001"]!!

                it.copy(
                    price = productPriceInfo.priceAmountMicros,
                    formattedPrice = repository.formatPrice(productPriceInfo),
                    formattedMonthlyPrice = repository.formatPriceAt(
                        productPriceInfo,
                        it.intervalInMonths
                    ),
                    formattedOldPrice = repository.formatOptionalPrice(
                        productPriceInfo,
                        it.discountPercentage,
                        storePriceInfo.priceAmountMicros,
                        it.intervalInMonths
                    )
                )
            }
        )
    }
}

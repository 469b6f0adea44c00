/*
 * Loads the purchasable product catalogue from the product API and emits it as a single list. Each
 * entry of the response's product info list is converted with toProduct. When the response carries
 * a family product, that product is appended last as a Product of type FAMILY.
 */
package billing2

import billing.purchase.toProduct
import billing.purchase.ProductType
import com.belriria.student.model.billing.Product
import kotlinx.coroutines.flow.FlowCollector

internal class PurchasableProductsLoader(
    private val repository: BillingProductRepository
) {

    suspend fun load(collector: FlowCollector<List<Product>>) {
        with(repository.getProductApi()) {
            // Each load call makes one API request and one emit; an exception from getProductList
            // reaches the caller of load before anything is emitted.
            val productListDtoResponse = getProductList()
            collector.emit(
                buildList {
                    addAll(productListDtoResponse.getProductInfoList().map { it.toProduct() })
                    // The family entry gets storeId "family", zero price and discount, and empty
                    // formatted strings. ProductListFlowCollector therefore leaves it unpriced
                    // unless the price map has a "family" key.
                    productListDtoResponse.getFamilyProduct()?.let {
                        add(
                            Product(
                                storeId = "family",
                                id = it.getId(),
                                name = it.getName(),
                                isBestDeal = it.isBestDeal(),
                                intervalInMonths = it.getIntervalInMonths(),
                                highlightedLabel = it.getHighlightedLabel(),
                                formattedPrice = "",
                                discountPercentage = 0,
                                discountedProductId = it.getDiscountedProductId(),
                                isSpecialDeal = it.isSpecialDeal(),
                                hasTrialPeriod = it.hasTrialPeriod(),
                                type = ProductType.FAMILY,
                                price = 0L,
                                formattedMonthlyPrice = ""
                            )
                        )
                    }
                }
            )
        }
    }
}

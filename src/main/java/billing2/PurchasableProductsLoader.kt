package billing2

import billing.purchase.ProductMapper
import billing.purchase.ProductType
import com.belriria.student.model.billing.Product
import kotlinx.coroutines.flow.FlowCollector

internal class PurchasableProductsLoader(
    private val repository: BillingProductRepository
) {

    /**
     * Emits a single list with the API products first, then the family product if the response
     * contains one.
     */
    suspend fun load(collector: FlowCollector<List<Product>>) {
        with(repository.getProductApi()) {
            val productListDtoResponse = getProductList()
            collector.emit(
                buildList {
                    addAll(productListDtoResponse.productInfoList.map(ProductMapper::toProduct))
                    // When familyProduct is null, only the mapped products are emitted.
                    productListDtoResponse.familyProduct?.let {
                        // The family product gets no store price. Its prices are empty strings and
                        // its micros and discount are zero, and its storeId is "family".
                        add(
                            Product(
                                storeId = "family",
                                id = it.id,
                                name = it.name,
                                bestDeal = it.isBestDeal,
                                intervalInMonths = it.intervalInMonths,
                                formattedPrice = "",
                                discountPercentage = 0,
                                discountedProductId = it.discountedProductId,
                                specialDeal = it.isSpecialDeal,
                                isSubscription = it.isSubscription,
                                type = ProductType.FAMILY,
                                amountMicros = 0L,
                                price = "",
                                discountedPrice = ""
                            )
                        )
                    }
                }
            )
        }
    }
}

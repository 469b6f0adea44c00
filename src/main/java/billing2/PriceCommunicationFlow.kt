/*
 * Fetches price details for a requested product id and a fixed reference id in one billing-client
 * call and streams the results into the caller's collector. The product given to the constructor
 * is used only for its type and is passed on to the collector.
 */
package billing2

import billing.price.PriceCommunicationDetails
import billing.purchase.PriceDetailsQueryParam
import com.belriria.student.model.billing.Product
import kotlinx.coroutines.flow.FlowCollector

/**
 * Builds price communication details for one product by querying it together with the reference
 * product "playstore_01_1_s_001".
 */
internal class PriceCommunicationFlow(
    private val repository: BillingProductRepository,
    private val product: Product,
) {

    /**
     * Suspends until the fetch flow completes. PriceDetailsCollector receives the caller's
     * collector, the requested id, the product and the repository, so the raw details are turned
     * into PriceCommunicationDetails there and not here.
     */
    suspend operator fun invoke(
        collector: FlowCollector<PriceCommunicationDetails>,
        productId: String
    ) {
        // Whether to query as a subscription follows the product's own type, not the queried id.
        val productInfoQueryList = listOf(
            PriceDetailsQueryParam(
                productId,
                product.type.isSubscription
            )
        )

        // The reference product is always queried together with the requested one.
        val productDetailsQueryList = listOf(
            PriceDetailsQueryParam(
                "playstore_01_1_s_001",
                true
            )
        ) + productInfoQueryList

        // The query is made as a set, so the two entries collapse into one when the requested id
        // equals the reference id.
        repository.getBillingClient()
            .fetchProductPriceDetails(
                params = productDetailsQueryList.toHashSet()
            )
            .collect(
                PriceDetailsCollector(
                    collector,
                    productId,
                    product,
                    repository
                )
            )
    }
}

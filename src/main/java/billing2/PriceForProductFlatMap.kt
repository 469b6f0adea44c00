/*
 * Replaces an incoming product list with everything repository.queryProductDetails emits for it.
 * emitAll collects that flow to completion before invoke returns.
 */
package billing2

import com.belriria.student.model.billing.Product
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class PriceForProductFlatMap(
    private val repository: BillingProductRepository
) {

    suspend operator fun invoke(
        collector: FlowCollector<List<Product>>,
        productList: List<Product>
    ) {
        collector.emitAll(
            repository.queryProductDetails(
                productList = productList
            )
        )
    }
}

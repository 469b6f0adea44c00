/*
 * Replaces each incoming product list with what repository.queryProductDetails emits for it.
 * emitAll relays every emission to the collector and finishes only when that flow completes.
 */
package billing2

import com.belriria.student.model.billing.Product
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class ProductsFlatMap(
    private val repository: BillingProductRepository,
) {

    suspend operator fun invoke(
        collector: FlowCollector<List<Product>>,
        products: List<Product>
    ) {
        collector.emitAll(
            repository.queryProductDetails(
                productList = products,
            )
        )
    }
}

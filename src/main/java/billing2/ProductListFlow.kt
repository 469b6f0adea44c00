/*
 * Flow of product lists driven by a flow of price maps. Each collect wraps the caller's collector
 * in a new ProductListFlowCollector, which reprices the same products list every time the source
 * emits a map.
 */
package billing2

import billing.price.PriceInfo
import com.belriria.student.model.billing.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProductListFlow(
    private val source: Flow<Map<String, PriceInfo>>,
    private val products: List<Product>,
    private val repository: BillingProductRepository,
) : Flow<List<Product>> {

    override suspend fun collect(collector: FlowCollector<List<Product>>) {
        source.collect(
            ProductListFlowCollector(
                downstream = collector,
                products = products,
                repository = repository
            )
        )
    }
}

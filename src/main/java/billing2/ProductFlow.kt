/*
 * Turns a flow of product lists into a flow of single products by collecting the source through
 * ProductFlowCollector.
 */
package billing2

import com.belriria.student.model.billing.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductFlow(
    private val source: Flow<List<Product>>
) : Flow<Product> {

    override suspend fun collect(collector: FlowCollector<Product>) {
        source.collect(
            ProductFlowCollector(
                downstream = collector,
            )
        )
    }
}

/*
 * Forwards only the first product of each received list; an empty list makes first() throw
 * NoSuchElementException.
 */
package billing2

import com.belriria.student.model.billing.Product
import kotlinx.coroutines.flow.FlowCollector

internal class ProductFlowCollector(
    private val downstream: FlowCollector<Product>,
) : FlowCollector<List<Product>> {

    override suspend fun emit(value: List<Product>) {
        downstream.emit(value.first())
    }
}

/*
 * Cold flow that, on each collection, asks the product API's checkProductSales about productId and
 * emits the one product code returned.
 */
package billing2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class PriorProductLookup(
    private val repository: BillingProductRepository,
    private val productId: String
) {

    fun lookup(): Flow<String> = flow {
        val response = repository.getProductApi().checkProductSales(productId)

        emit(response.getProductCode())
    }
}

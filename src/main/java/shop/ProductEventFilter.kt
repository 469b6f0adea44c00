/*
 * Collector wrapper that forwards only PurchaseResult.SuccessResult values to the wrapped
 * collector and drops every other value.
 */
package shop

import billing.purchase.PurchaseResult
import kotlinx.coroutines.flow.FlowCollector

class ProductEventFilter<T>(
    private val upstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is PurchaseResult.SuccessResult -> upstream.emit(value as T)
        }
    }
}

/*
 * Collector wrapper that unwraps each successful purchase result into its purchaseDetails. Any
 * other PurchaseResult fails the cast with ClassCastException.
 */
package shop

import billing.purchase.PurchaseResult
import kotlinx.coroutines.flow.FlowCollector

class ProductEventMapper<T>(
    private val upstream: FlowCollector<T>
) : FlowCollector<PurchaseResult> {
    override suspend fun emit(value: PurchaseResult) {
        upstream.emit((value as PurchaseResult.SuccessResult).purchaseDetails as T)
    }
}

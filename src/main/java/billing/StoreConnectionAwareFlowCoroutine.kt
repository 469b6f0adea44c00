/*
 * Forwards a source flow to the caller's collector only once the billing client reports a
 * connection, all under one time limit.
 */
package billing

import com.belriria.student.feature.billing.billing_client.PlayStoreBillingClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withTimeout

suspend fun FlowCollector<Any?>.storeConnectionAwareFlow(
    timeoutMillis: Long,
    client: PlayStoreBillingClient,
    flow: Flow<Any?>
) {
    // If connecting plus forwarding exceeds timeoutMillis, the whole block is cancelled with a
    // TimeoutCancellationException.
    withTimeout(timeoutMillis) {
        val isConnectedFlow = client.isConnected
        // Waits until the store is connected, then forwards the source flow to this collector
        isConnectedFlow.onStart {
            // onStart runs once before the connection state is read, so the client is created only
            // when missing.
            if (client.billingClient == null) {
                client.initBillingClient()
            }
            // A null connection value starts no connection, and the wait then lasts until the
            // timeout.
            if (isConnectedFlow.value == false) {
                client.startConnection()
            }
        }.filter {
            it == true
        }.onCompletion {
            // first() stops on the first true value. onCompletion still runs, so the source is
            // collected here and its values reach the outer collector.
            flow.collect { this@storeConnectionAwareFlow.emit(it) }
        }.first()
    }
}

package billing

import com.belriria.student.feature.billing.billing_client.PlayStoreBillingClient
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

/**
 * Emits the current stored value, which may be null, without waiting for a new one.
 */
fun PlayStoreBillingClient.subscribeToPurchaseResult() = flow{
    // The stored result is cleared once it has been read
    val result = purchaseResult.asStateFlow().onCompletion {
        purchaseResult.value = null
    }.first()

    result.let { emit(it) }
}

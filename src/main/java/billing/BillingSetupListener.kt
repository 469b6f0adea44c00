/*
 * Translates billing connection callbacks into the client's connection flag and error-code state.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.belriria.student.feature.billing.billing_client.PlayStoreBillingClient

class BillingSetupListener(
    private val billingClient: PlayStoreBillingClient
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val billingResultCode = billingResult.responseCode 

        // OK clears any earlier error code to null; any other response code is stored as is, and
        // isConnected is set to false just below.
        billingClient.billingErrorCodeState.value = when (billingResultCode) {
            BillingClient.BillingResponseCode.OK -> null
            else -> billingResultCode
        }

        billingClient.isConnected.value = billingResult.responseCode == BillingClient.BillingResponseCode.OK
    }

    override fun onBillingServiceDisconnected() {
        // A disconnect leaves billingErrorCodeState unchanged and only clears the connection flag.
        billingClient.isConnected.value = false
    }
}

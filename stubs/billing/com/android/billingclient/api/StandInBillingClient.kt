package com.android.billingclient.api

import android.app.Activity
import android.content.Context

/*
 * Stand-in for the store's billing service (not reachable here): a plain BillingClient that answers
 * as for an account that has bought nothing. Queries succeed with no purchases and no history; the
 * store offers no products; a billing flow ends as cancelled. Only a test's own call
 * ([offerProduct], [completePurchase]) puts a product on offer or a purchase on the account.
 */
class StandInBillingClient private constructor(
    private val listener: PurchasesUpdatedListener?,
) : BillingClient() {

    /** Same shape as the library's builder, so callers keep their chain. */
    class Builder internal constructor(@Suppress("unused") private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }
        fun enablePendingPurchases(): Builder = this
        fun build(): BillingClient = StandInBillingClient(listener).also { active = it }
    }

    private var state = ConnectionState.DISCONNECTED

    override fun getConnectionState(): Int = state
    override fun isReady(): Boolean = state == ConnectionState.CONNECTED

    override fun startConnection(listener: BillingClientStateListener) {
        state = ConnectionState.CONNECTED
        listener.onBillingSetupFinished(result(BillingResponseCode.OK))
    }

    override fun endConnection() {
        state = ConnectionState.CLOSED
    }

    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), purchases.toList())

    override fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), purchases.toList())

    override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) =
        listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), history())

    override fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) =
        listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), history())

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
        listener.onProductDetailsResponse(result(BillingResponseCode.OK), offered.toList())

    /** Nobody can pay at a stand-in store: the flow opens and the purchase comes back cancelled. */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        this.listener?.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null)
        return result(BillingResponseCode.OK)
    }

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) =
        listener.onAcknowledgePurchaseResponse(
            result(if (purchases.any { it.purchaseToken == params.purchaseToken }) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED)
        )

    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) =
        listener.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken)

    override fun isFeatureSupported(feature: String): BillingResult = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)
    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) =
        listener.onSkuDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null)
    override fun showInAppMessages(activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener): BillingResult =
        result(BillingResponseCode.FEATURE_NOT_SUPPORTED)
    override fun showAlternativeBillingOnlyInformationDialog(activity: Activity, listener: AlternativeBillingOnlyInformationDialogListener): BillingResult =
        result(BillingResponseCode.FEATURE_NOT_SUPPORTED)
    override fun showExternalOfferInformationDialog(activity: Activity, listener: ExternalOfferInformationDialogListener): BillingResult =
        result(BillingResponseCode.FEATURE_NOT_SUPPORTED)
    override fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) =
        listener.onBillingConfigResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null)
    override fun isAlternativeBillingOnlyAvailableAsync(listener: AlternativeBillingOnlyAvailabilityListener) =
        listener.onAlternativeBillingOnlyAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED))
    override fun createAlternativeBillingOnlyReportingDetailsAsync(listener: AlternativeBillingOnlyReportingDetailsListener) =
        listener.onAlternativeBillingOnlyTokenResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null)
    override fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) =
        listener.onExternalOfferAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED))
    override fun createExternalOfferReportingDetailsAsync(listener: ExternalOfferReportingDetailsListener) =
        listener.onExternalOfferReportingDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null)

    companion object {
        private val purchases = mutableListOf<Purchase>()
        private val offered = mutableListOf<ProductDetails>()
        private var active: StandInBillingClient? = null

        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)

        /** For tests: the store offers a product given as the store's product JSON. */
        @JvmStatic
        fun offerProduct(productJson: String) {
            offered += ProductDetails(productJson)
        }

        /** For tests: the account buys; the purchase (store purchase JSON) is owned and reported. */
        @JvmStatic
        fun completePurchase(purchaseJson: String, signature: String = "") {
            val purchase = Purchase(purchaseJson, signature)
            purchases += purchase
            active?.listener?.onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf(purchase))
        }

        /** For tests: back to an account that has bought nothing, with nothing on offer. */
        @JvmStatic
        fun reset() {
            purchases.clear(); offered.clear(); active = null
        }

        private fun history(): List<PurchaseHistoryRecord> =
            purchases.map { PurchaseHistoryRecord(it.originalJson, it.signature) }

        private fun result(code: Int): BillingResult = BillingResult.newBuilder().setResponseCode(code).build()
    }
}

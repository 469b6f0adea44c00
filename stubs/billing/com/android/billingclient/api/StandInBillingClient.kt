package com.android.billingclient.api

import android.app.Activity
import android.content.Context

/*
 * Stand-in for the store's billing service (not reachable here): a plain BillingClient that answers
 * as for an account that has bought nothing. Queries succeed with no purchases and no history; the
 * store offers the products whose store ids the stand-in server's seed lists (stubserver/seed.json
 * on the class path), at its prices; a billing flow opens and ends unpaid (cancelled). Only a
 * test's own call ([offerProduct], [completePurchase], [payInNextFlow]) offers another product or
 * puts a purchase on the account.
 */
class StandInBillingClient private constructor(
    private val listener: PurchasesUpdatedListener?,
) : BillingClient() {

    /** Same shape as the library's builder, so callers keep their chain. */
    class Builder internal constructor(@Suppress("unused") private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }
        fun enablePendingPurchases(): Builder = this
        /**
         * build() here accepts a missing listener and never requires enablePendingPurchases; the
         * library's build throws IllegalArgumentException in both cases.
         */
        fun build(): BillingClient = StandInBillingClient(listener).also { active = it }
    }

    private var state = ConnectionState.DISCONNECTED

    override fun getConnectionState(): Int = state
    override fun isReady(): Boolean = state == ConnectionState.CONNECTED

    /**
     * This connects at once and calls onBillingSetupFinished before returning, on the caller's
     * thread; the library binds to the store service and reports later, asynchronously.
     */
    override fun startConnection(listener: BillingClientStateListener) {
        state = ConnectionState.CONNECTED
        listener.onBillingSetupFinished(result(BillingResponseCode.OK))
    }

    override fun endConnection() {
        state = ConnectionState.CLOSED
    }

    // zza() is the library's (obfuscated) getter of the product type the query asks for.
    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), owned(params.zza()))

    /**
     * None of the calls in this stub check the connection state, whereas the library answers
     * SERVICE_DISCONNECTED while the client is not ready.
     */
    override fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), owned(skuType))

    override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) =
        listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), history(params.zza()))

    override fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) =
        listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), history(skuType))

    // The store answers with the offered products the query names: zza() lists them, each by its id
    // (zza()) and product type (zzb()).
    @Suppress("UNCHECKED_CAST")
    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
        if (unavailable) listener.onProductDetailsResponse(result(BillingResponseCode.BILLING_UNAVAILABLE), emptyList())
        else listener.onProductDetailsResponse(result(BillingResponseCode.OK), catalogue().filter { details ->
            (params.zza() as List<QueryProductDetailsParams.Product>)
                .any { it.zza() == details.productId && it.zzb() == details.productType }
        })

    /**
     * Nobody can pay at a stand-in store: the flow opens and the purchase comes back cancelled,
     * unless a test's own call ([payInNextFlow]) paid for it.
     */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        // The listener hears the outcome before launchBillingFlow returns OK, on the caller's
        // thread; the library returns first and reports after the user leaves the store's screen.
        val paid = nextFlowPurchase.also { nextFlowPurchase = null }
        if (paid != null) completePurchase(paid.first, paid.second)
        else this.listener?.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null)
        return result(BillingResponseCode.OK)
    }

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val index = purchases.indexOfFirst { it.first.purchaseToken == params.purchaseToken }
        if (index >= 0) {
            val (purchase, type) = purchases[index]
            val json = org.json.JSONObject(purchase.originalJson).put("acknowledged", true).toString()
            purchases[index] = Purchase(json, purchase.signature) to type
        }
        listener.onAcknowledgePurchaseResponse(result(if (index >= 0) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED))
    }

    /**
     * Every consume answers ITEM_NOT_OWNED and removes nothing, even for a purchase this stub
     * owns; the library consumes an owned purchase and answers OK.
     */
    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) =
        listener.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken)

    /**
     * Every feature is reported as unsupported, subscriptions included, whereas the library
     * answers OK on a device whose store supports them.
     */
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
        private val purchases = mutableListOf<Pair<Purchase, String>>()
        private val offered = mutableListOf<ProductDetails>()
        private var active: StandInBillingClient? = null
        private var nextFlowPurchase: Pair<String, String>? = null
        private var unavailable = false

        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)

        /** For tests: the store offers a product given as the store's product JSON. */
        @JvmStatic
        fun offerProduct(productJson: String) {
            offered += ProductDetails(productJson)
        }

        /** For tests: the account buys; the purchase (store purchase JSON, of a product type) is owned and reported. */
        @JvmStatic
        @JvmOverloads
        fun completePurchase(purchaseJson: String, productType: String = ProductType.SUBS, signature: String = "") {
            val purchase = Purchase(purchaseJson, signature)
            purchases += purchase to productType
            active?.listener?.onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf(purchase))
        }

        /** For tests: the account pays in the next billing flow; it ends with this purchase (store purchase JSON). */
        @JvmStatic
        @JvmOverloads
        fun payInNextFlow(purchaseJson: String, productType: String = ProductType.SUBS) {
            nextFlowPurchase = purchaseJson to productType
        }

        /** For tests: the store can't be used on this device (product queries answer BILLING_UNAVAILABLE). */
        @JvmStatic
        fun makeUnavailable() {
            unavailable = true
        }

        /** For tests: back to an account that has bought nothing, with only the seed's products on offer. */
        @JvmStatic
        fun reset() {
            purchases.clear(); offered.clear(); active = null; nextFlowPurchase = null; unavailable = false
        }

        /** The seed's products (the server's product list, its family plan, its other store products). */
        private val seedProducts: List<ProductDetails> by lazy {
            val seed = StandInBillingClient::class.java.classLoader?.getResourceAsStream("stubserver/seed.json")
                ?.use { org.json.JSONObject(it.readBytes().toString(Charsets.UTF_8)) } ?: return@lazy emptyList()
            val entries = mutableListOf<org.json.JSONObject>()
            for (key in listOf("products", "store_products")) {
                val list = seed.optJSONArray(key) ?: continue
                for (i in 0 until list.length()) entries += list.getJSONObject(i)
            }
            seed.optJSONObject("family_product")?.let { entries += it }
            entries.map { storeProduct(it) }
        }

        /** The store's product JSON for a seed product: a subscription's base plan or a one-time price. */
        private fun storeProduct(p: org.json.JSONObject): ProductDetails {
            val id = p.getString("playstore_id")
            val micros = Math.round(p.getDouble("price") * 1_000_000)
            val currency = p.getString("currency")
            val format = java.text.NumberFormat.getCurrencyInstance(java.util.Locale.US).apply { this.currency = java.util.Currency.getInstance(currency) }
            val price = org.json.JSONObject().put("priceAmountMicros", micros).put("priceCurrencyCode", currency)
                .put("formattedPrice", format.format(micros / 1_000_000.0))
            val json = org.json.JSONObject().put("productId", id).put("title", p.optString("name", id)).put("name", p.optString("name", id))
                .put("description", p.optString("name", id)).put("skuDetailsToken", "t-$id")
            if (p.optBoolean("subscription")) {
                val months = p.optInt("renew_month_period", 1)
                price.put("billingPeriod", if (months % 12 == 0) "P${months / 12}Y" else "P${months}M").put("recurrenceMode", 1).put("billingCycleCount", 0)
                json.put("type", ProductType.SUBS).put("subscriptionOfferDetails", org.json.JSONArray().put(org.json.JSONObject()
                    .put("offerIdToken", "o-$id").put("basePlanId", "b-$id").put("offerTags", org.json.JSONArray())
                    .put("pricingPhases", org.json.JSONArray().put(price))))
            } else {
                json.put("type", ProductType.INAPP).put("oneTimePurchaseOfferDetails", price)
            }
            return ProductDetails(json.toString())
        }

        /** What the store offers: a test's own products, and the seed's that have no test product of their id. */
        private fun catalogue(): List<ProductDetails> =
            offered + seedProducts.filter { seed -> offered.none { it.productId == seed.productId } }

        private fun owned(productType: String?): List<Purchase> =
            purchases.filter { it.second == productType }.map { it.first }

        private fun history(productType: String?): List<PurchaseHistoryRecord> =
            purchases.filter { it.second == productType }.map { PurchaseHistoryRecord(it.first.originalJson, it.first.signature) }

        private fun result(code: Int): BillingResult = BillingResult.newBuilder().setResponseCode(code).build()
    }
}

/*
 * Wraps the Play Billing client behind BillingFacade, exposing each billing operation as a cold
 * Flow that first makes sure the client exists and is connected. Connection state lives in
 * isConnected, set by PlayStoreBillingClientListener and waited on by withBillingTimeout before
 * any source flow runs. Product details fetched by queryProductDetails are cached in
 * productDetails, and launchBillingFlow needs that cache filled for the product beforehand.
 * Purchase outcomes arrive asynchronously in onPurchasesUpdated, which publishes them through
 * purchaseResult for launchBillingFlow to pick up. Destroying any activity tears the client down,
 * and the next flow call rebuilds it.
 */
package com.belriria.student.feature.billing.billing_client

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.StandInBillingClient
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchaseHistory
import com.android.billingclient.api.queryPurchasesAsync
import billing.purchase.PendingPurchase
import billing.purchase.PriceDetailsQueryParam
import billing.purchase.PurchaseDetails
import billing.purchase.PurchaseResult
import billing.purchase.PlayStoreResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeout
import offer.firstOffer
import api.request.VerifyProductRequest
import billing.BillingFacade
import billing.price.PriceInfo
import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Acts as its own PurchasesUpdatedListener and activity lifecycle observer, so a single instance
 * holds both the connection and the pending purchase outcome.
 */
class PlayStoreBillingClient(
    private val application: Application,
) : BillingFacade, PurchasesUpdatedListener,
    Application.ActivityLifecycleCallbacks {

    /**
     * Returns null without acknowledging when no client has been built; a non-OK response becomes
     * a BillingException, which withBillingTimeout records in billingErrorCode.
     */
    internal suspend fun acknowledgeAndWait(
        acknowledge: AcknowledgePurchaseParams,
    ): BillingResult? =
        this.billingClient?.acknowledgePurchase(acknowledge)?.also {
            if (it.responseCode != BillingResponseCode.OK) {
                throw BillingException(it.responseCode)
            }
        }

    /**
     * Carries the raw BillingResponseCode so callers can read it from billingErrorCode after
     * withBillingTimeout catches it.
     */
    class BillingException(val responseCode: Int) :
        Exception("Billing Error: $responseCode")


    /**
     * Drives isConnected, the only signal withBillingTimeout waits on before running a source
     * flow.
     */
    class PlayStoreBillingClientListener(
        val client: PlayStoreBillingClient,
    ) : BillingClientStateListener {

        override fun onBillingServiceDisconnected() {
            client.isConnected.value = false
        }

        /**
         * Any setup code other than OK leaves isConnected false, so waiting callers keep waiting
         * until their timeout.
         */
        override fun onBillingSetupFinished(result: BillingResult) {
            client.isConnected.value = result.responseCode == BillingResponseCode.OK
        }
    }

    /**
     * Returns null only when no client exists; an OK result with a null list still counts as a
     * failure here.
     */
    internal suspend fun fetchProductDetails(params: QueryProductDetailsParams): PlayStoreResponse? =
        this.billingClient?.queryProductDetails(params)?.let {
            val status = it.billingResult
            val producDetails = it.productDetailsList
            if (status.responseCode != BillingResponseCode.OK || producDetails == null) {
                throw BillingException(status.responseCode)
            }
            PlayStoreResponse(
                status,
                producDetails
            )
        }

    /**
     * As with product details, a null record list is treated as an error even when the response
     * code is OK.
     */
    internal suspend fun queryPurchaseHistory(params: QueryPurchaseHistoryParams): List<PurchaseHistoryRecord>? =
        this.billingClient?.queryPurchaseHistory(params)?.let {
            val status = it.billingResult
            val producDetails = it.purchaseHistoryRecordList
            if (status.responseCode != BillingResponseCode.OK || producDetails == null) {
                throw BillingException(status.responseCode)
            }
            producDetails
        }

    /**
     * Unlike queryPurchaseHistory, a null purchases list is passed through rather than thrown, and
     * connect treats null the same as empty.
     */
    internal suspend fun queryPurchases(params: QueryPurchasesParams): List<Purchase>? =
        this.billingClient?.queryPurchasesAsync(params)?.let {
            val status = it.billingResult
            val producDetails = it.purchasesList
            if (status.responseCode != BillingResponseCode.OK) {
                throw BillingException(status.responseCode)
            }
            producDetails
        }

    /**
     * Null until initBillingClient runs and reset to null in onActivityDestroyed, which is why
     * every use goes through a safe call.
     */
    internal var billingClient: BillingClient? = null

    private val _billingErrorCode = MutableStateFlow<Int?>(null)
    override val billingErrorCode: StateFlow<Int?> = _billingErrorCode.asStateFlow()
    /**
     * Gives internal helpers write access to the same flow that billingErrorCode exposes
     * read-only.
     */
    internal val billingErrorCodeState get() = _billingErrorCode

    private val _verifyProductRequest = MutableStateFlow<VerifyProductRequest?>(null)
    private val verifyProductRequest = _verifyProductRequest.asStateFlow()

    internal val isConnected = MutableStateFlow(false)
    /**
     * Keyed by productId; entries are added or overwritten by updateProductDetails and never
     * removed.
     */
    internal var productDetails = mutableMapOf<String, ProductDetails>()

    /**
     * Reset to null before each billing flow so a stale result from an earlier purchase is not
     * mistaken for the new one.
     */
    internal val purchaseResult = MutableStateFlow<PurchaseResult?>(null)

    /**
     * Registers this object for purchase updates and activity lifecycle events;
     * onActivityDestroyed undoes both, so calling this again after a teardown registers once more.
     */
    internal fun initBillingClient() {
        this.billingClient = StandInBillingClient.newBuilder(application)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        this.application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * A later list replaces cached entries that share a productId and leaves the others in place.
     */
    internal fun updateProductDetails(list: List<ProductDetails>) {
        this.productDetails.putAll(list.associateBy { it.productId })
    }

    internal fun startConnection() {
        this.billingClient?.startConnection(PlayStoreBillingClientListener(this))
    }

    // Sets up the billing client if needed and waits for the connection before collecting the source.
    private fun <T> withBillingTimeout(
        source: Flow<T>,
        timeoutMillis: Long = BILLING_INIT_TIMEOUT,
    ): Flow<T> = flow {
        // Rebuilds the client lazily, including after onActivityDestroyed has cleared it.
        if (billingClient == null) {
            initBillingClient()
        }
        if (!isConnected.value) {
            startConnection()
        }
        // Only BillingException is caught: the flow then completes without emitting and the code
        // goes to billingErrorCode. A timeout is not caught and ends the flow with withTimeout's
        // exception.
        try {
            withTimeout(timeoutMillis) { isConnected.first { it } }
            emitAll(source)
        } catch (e: BillingException) {
            _billingErrorCode.value = e.responseCode
        }
    }

    /**
     * Uses the 3-second CHECK_TRIAL_TIMEOUT instead of the default 30 seconds.
     */
    override fun connect(): Flow<Boolean> =
        withBillingTimeout(
            flow {
                val purchases = queryPurchases(
                    QueryPurchasesParams.newBuilder()
                        .setProductType(ProductType.SUBS)
                        .build()
                )
                val history = queryPurchaseHistory(
                    QueryPurchaseHistoryParams.newBuilder()
                        .setProductType(ProductType.SUBS)
                        .build()
                )
                // Emits true only when the account has no current subscription purchases and no
                // subscription history, for example null purchases with an empty history gives
                // true.
                emit(purchases.isNullOrEmpty() && history.isNullOrEmpty())
            },
            timeoutMillis = CHECK_TRIAL_TIMEOUT
        )

    override fun launchBillingFlow(
        activity: Activity,
        productId: String,
    ): Flow<PurchaseResult> =
        withBillingTimeout(flow {
            // Completes without emitting when queryProductDetails has not yet cached this product.
            val details = productDetails[productId] ?: return@flow
            purchaseResult.value = null
            val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details)
                .apply {
                    // Uses the first subscription offer's token when one exists; one-time products
                    // have no subscription offers and skip this.
                    details.subscriptionOfferDetails?.firstOrNull()?.offerToken?.let { setOfferToken(it) }
                }
                .build()
            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productParams))
                .build()
            // A null client also ends the flow with no emission.
            val result = billingClient?.launchBillingFlow(activity, flowParams) ?: return@flow
            if (result.responseCode != BillingResponseCode.OK) {
                throw BillingException(result.responseCode)
            }
            // The outcome arrives through onPurchasesUpdated.
            emit(purchaseResult.filterNotNull().first())
        })

    /**
     * Successful results also fill the productDetails cache that launchBillingFlow and
     * onPurchasesUpdated read.
     */
    override fun queryProductDetails(queryParams: HashSet<QueryProductDetailsParams.Product>): Flow<PlayStoreResponse?> =
        withBillingTimeout(flow {
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(queryParams.toList())
                .build()
            val response = fetchProductDetails(params)
            response?.let { updateProductDetails(it.productDetails) }
            emit(response)
        })

    /**
     * Runs on the billing client's callback and resolves whichever launchBillingFlow is waiting on
     * purchaseResult.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        this.purchaseResult.value = when {
            // Every other case, including non-OK codes and an OK code with a null or empty list,
            // is reported as CancelledResult.
            billingResult.responseCode == BillingResponseCode.OK &&
                    purchases?.isNotEmpty() == true -> {
                val purchase = purchases.first()
                // Only the first purchase and its first product are used; when that product is
                // missing from the cache, currency becomes "-" and price -1L.
                val productDetails = this.productDetails[purchase.products.first()]
                PurchaseResult.SuccessResult(
                    purchaseDetails = PurchaseDetails(
                        purchase = purchase,
                        currencyCode = productDetails?.let {
                            // For "subs" the first offer's currency is used; any other type reads
                            // the one-time offer details.
                            when (it.productType) {
                                "subs" -> it.subscriptionOfferDetails?.firstOffer()!!.priceCurrencyCode
                                else -> it.oneTimePurchaseOfferDetails!!.priceCurrencyCode
                            }
                        } ?: "-",
                        price = productDetails?.let {
                            when (it.productType) {
                                "subs" -> it.subscriptionOfferDetails?.firstOffer()!!.priceAmountMicros
                                else -> it.oneTimePurchaseOfferDetails!!.priceAmountMicros
                            }
                        } ?: -1L
                    )
                )
            }
            else -> PurchaseResult.CancelledResult
        }
    }

    /**
     * Hands this client and the flow collector to billing.fetchPendingPurchases once the
     * connection is up.
     */
    override fun fetchPendingPurchases(): Flow<List<PendingPurchase>> =
        withBillingTimeout(flow { billing.fetchPendingPurchases(this@PlayStoreBillingClient, this) })

    /**
     * Same pattern as fetchPendingPurchases, passing the requested params along with this client
     * and the collector.
     */
    override fun fetchProductPriceDetails(params: HashSet<PriceDetailsQueryParam>): Flow<Map<String, PriceInfo>> =
        withBillingTimeout(flow { billing.fetchProductPriceDetails(params, this@PlayStoreBillingClient, this) })

    /**
     * Because it runs inside withBillingTimeout, a disconnected client is first set up and
     * connected, then ended; isConnected is cleared so the next call reconnects.
     */
    override fun endConnection(): Flow<Unit> =
        withBillingTimeout(flow {
            billingClient?.endConnection()
            isConnected.value = false
            emit(Unit)
        })

    /**
     * Builds acknowledge params from the purchase token and emits the result of
     * acknowledgeAndWait, or null when no client exists.
     */
    override fun acknowledgePurchase(purchase: Purchase): Flow<BillingResult?> =
        withBillingTimeout(flow {
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            emit(acknowledgeAndWait(params))
        })

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    /**
     * Fires for any activity of the application, dropping the connection and client and
     * unregistering these callbacks until initBillingClient runs again.
     */
    override fun onActivityDestroyed(activity: Activity) {
        this.isConnected.value = false
        this.billingClient?.endConnection()
        this.billingClient = null
        this.application.unregisterActivityLifecycleCallbacks(this)
    }

    companion object {
        /**
         * In milliseconds: 30 seconds for ordinary calls and 3 seconds for connect.
         */
        private const val BILLING_INIT_TIMEOUT = 30000L
        private const val CHECK_TRIAL_TIMEOUT = 3000L
    }
}

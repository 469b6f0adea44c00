/*
 * Declares the billing operations the app uses: connecting to and disconnecting from the store,
 * querying product and price details, launching a purchase, acknowledging it and listing pending
 * purchases. billingErrorCode is a StateFlow, so an observer always reads the latest nullable
 * code.
 */
package billing

import billing.price.PriceInfo
import android.app.Activity
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.Purchase
import billing.purchase.PendingPurchase
import billing.purchase.PlayStoreResponse
import billing.purchase.PriceDetailsQueryParam
import billing.purchase.PurchaseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import java.util.HashSet

/**
 * Each call returns Flow or StateFlow wrappers rather than suspending or taking callbacks.
 */
interface BillingFacade {
    fun connect(): Flow<Boolean>
    fun endConnection(): Flow<Unit>
    val billingErrorCode: StateFlow<Int?>
    /**
     * The HashSet keeps a product from being listed twice in one query.
     */
    fun queryProductDetails(queryParams: HashSet<QueryProductDetailsParams.Product>): Flow<PlayStoreResponse?>
    /**
     * The Activity is needed because the Play Billing purchase screen is launched from it.
     */
    fun launchBillingFlow(activity: Activity, productId: String): Flow<PurchaseResult>
    fun acknowledgePurchase(purchase: Purchase): Flow<BillingResult?>
    fun fetchPendingPurchases(): Flow<List<PendingPurchase>>
    /**
     * Results come back as a map from String keys to PriceInfo.
     */
    fun fetchProductPriceDetails(params: HashSet<PriceDetailsQueryParam>): Flow<Map<String, PriceInfo>>
}

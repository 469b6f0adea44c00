package billing2

import android.app.Activity
import api.SubscriptionApi
import billing.BillingFacade
import billing.purchase.PriceDetailsQueryParam
import billing.purchase.PurchaseDetails
import billing.purchase.PurchaseResult
import billing.purchase.RestorePurchaseResponse
import com.belriria.student.model.billing.Product
import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import billing.price.PriceCommunicationDetails
import billing.price.PriceInfo
import priceformat.PriceFormatter

class BillingProductRepository(
    val productApi: SubscriptionApi,
    val billingClient: BillingFacade,
    internal val priceAdapter: PriceFormatter,
) : ProductRepository {
    private val billingErrorCode = billingClient.billingErrorCode

    @JvmName("productApiForHelpers")
    fun getProductApi(): SubscriptionApi = productApi

    @JvmName("billingClientForHelpers")
    fun getBillingClient(): BillingFacade = billingClient

    override fun observeOwnedCount(): StateFlow<Int?> {
       return billingErrorCode
    }

    override fun startPurchase(activity: Activity, productId: String): Flow<PurchaseResult> {
        return billingClient.launchBillingFlow(activity, productId)
    }

    // The product's store prices beside the per-month price worked out against the reference
    // product.
    override fun observePriceDetails(product: Product): Flow<PriceCommunicationDetails> =
        flow { PriceCommunicationFlow(this@BillingProductRepository, product)(this, product.storeId) }

    override fun observePurchasableProducts(): Flow<List<Product>> {
        return flow {
            // The product list is fetched once; each new details emission replaces the previous
            // list.
            PurchasableProductsLoader(this@BillingProductRepository).load(this)
        }.transformLatest { products ->
            PriceForProductFlatMap(this@BillingProductRepository)(this, products)
        }
    }

    // Restores the purchases on the store's account with the backend.
    override fun observeConnectionState(): Flow<RestorePurchaseResponse> =
        flow { RestorePurchaseCoroutine(this@BillingProductRepository)(this) }

    // The billing client waits for its connection before it lists pending purchases; each one is
    // verified, and the first verified user (or null when nothing was pending) is emitted.
    override fun observePurchases(): Flow<User?> =
        flow { VerifyPendingPurchasesCoroutine(this@BillingProductRepository)(this) }.map { it.firstOrNull() }

    fun verifyProduct(details: PurchaseDetails): Flow<User> =
        flow { VerifyProductCoroutine(this@BillingProductRepository, details)(this) }

    override fun purchase(product: Product): ProductFlow {
        // The flow has a single item: the product with its store prices.
        return ProductFlow(queryProductDetails(listOf(product)))
    }

    override fun observeProductsForFilter(purchaseDetails: PurchaseDetails): Flow<User> =
        // Acknowledgement only runs after verification returns; if verification throws, the
        // purchase is never acknowledged here.
        verifyProduct(purchaseDetails)

    // connect() answers true when the store account has neither subscriptions nor any
    // subscription history, that is when the trial is still unused.
    override fun isTrialPeriodAlreadyUsed(): TrialUsedFlow =
        TrialUsedFlow(billingClient.connect().map { unused -> if (unused) emptyList() else listOf(unused) })

    internal fun formatPrice(details: PriceInfo): String =
        priceAdapter.formatPrice(details.priceCurrencyCode, details.priceAmountMicros)

    internal fun formatPriceAt(details: PriceInfo, periodCount: Int): String =
        priceAdapter.formatPerMonth(periodCount, details.priceCurrencyCode, details.priceAmountMicros)

    // Only discounted products get a former price: the reference product's monthly price over the
    // same number of months.
    internal fun formatOptionalPrice(
        details: PriceInfo,
        discountPercentage: Int,
        referencePriceMicros: Long,
        periodCount: Int,
    ): String? =
        if (discountPercentage > 0) {
            priceAdapter.formatPrice(details.priceCurrencyCode, referencePriceMicros * periodCount)
        } else {
            null
        }

    internal fun queryProductDetails(productList: List<Product>): Flow<List<Product>> {
        val params = productList.map { PriceDetailsQueryParam(it.storeId, it.type.isSubscription) }
        // The base subscription is always queried alongside the requested products
        val allParams = listOf(PriceDetailsQueryParam("playstore_01_1_s_001", true)) + params
        // The set drops duplicate params, so a product also requested explicitly is queried only
        // once.
        return ProductListFlow(billingClient.fetchProductPriceDetails(allParams.toHashSet()), productList, this)
    }
}

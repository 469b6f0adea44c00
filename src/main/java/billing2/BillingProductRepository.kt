package billing2

import android.app.Activity
import api.SubscriptionApi
import billing.BillingFacade
import billing.purchase.PriceDetailsQueryParam
import billing.purchase.PurchaseDetails
import com.belriria.student.model.billing.Product
import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import billing.price.PriceInfo
import priceformat.PriceFormatter

class BillingProductRepository(
    val productApi: SubscriptionApi,
    val billingClient: BillingFacade,
    private val priceAdapter: PriceFormatter,
) : ProductRepository {
    private val billingErrorCode = billingClient.connectionState()

    override fun observeOwnedCount(): StateFlow<Int> {
       return billingErrorCode
    }

    override fun startPurchase(activity: Activity, productId: String): Flow<*> {
        return billingClient.launchBillingFlow(activity, productId)
    }

    override fun observePriceDetails(currentProduct: Product): Flow<List<ProductPrice>> {
        val id = currentProduct.id
        return flow {
            // The current product goes first in the list, ahead of its upgrade options, and keeps
            // that order in the result.
            emit(productApi.upgradeOptions(id))
        }.flatMapLatest { products ->
            queryProductDetails(listOf(currentProduct) + products)
        }
    }

    override fun observeBillingReady(): Flow<Boolean> {
        return billingClient.connect().map { it.isReady }
    }

    override fun observePurchasableProducts(): Flow<List<ProductPrice>> {
        return flow {
            // The product list is fetched once; each new details emission replaces the previous
            // list.
            emit(productApi.productsList())
        }.transformLatest { products ->
            emitAll(queryProductDetails(products))
        }
    }

    override fun observeProducts(): Flow<List<Product>> = flow {
        emit(productApi.activePurchases())
    }

    // The billing client waits for its connection before it lists pending purchases; each one is
    // verified, and the first verified user (or null when nothing was pending) is emitted.
    override fun observePurchases(): Flow<User?> =
        flow { VerifyPendingPurchasesCoroutine(this@BillingProductRepository)(this) }.map { it.firstOrNull() }

    fun verifyProduct(details: PurchaseDetails): Flow<User> =
        flow { VerifyProductCoroutine(this@BillingProductRepository, details)(this) }

    override fun purchase(product: Product): Flow<ProductPrice?> {
        // The flow has a single item, and the result is null when the store returns no details for
        // this product's storeId.
        return listOf(product).asFlow()
            .transformLatest { emitAll(queryProductDetails(listOf(it))) }
            .map { it.firstOrNull() }
    }

    override fun observeProductsForFilter(purchaseDetails: PurchaseDetails): Flow<List<Product>> = flow {
        // Acknowledgement only runs after verification returns; if verification throws, the
        // purchase is never acknowledged here.
        emit(productApi.verifyPurchase(purchaseDetails))
        billingClient.acknowledgePurchase(purchaseDetails)
    }

    private fun formatPrice(details: PriceInfo): String =
        priceAdapter.formatPrice(details.currency, details.priceMicros)

    private fun formatPricePerPeriod(details: PriceInfo, periodCount: Int): String =
        priceAdapter.formatPricePerPeriod(periodCount, details.currency, details.priceMicros)

    // Only offers with at least one introductory cycle get an introductory price text
    private fun formatIntroductoryPrice(
        details: PriceInfo,
        introductoryCycles: Int,
        introductoryPriceMicros: Long,
        periodCount: Int,
    ): String? =
        if (introductoryCycles > 0) {
            // Here periodCount is the introductory period length in months, not the regular
            // billing period.
            priceAdapter.formatIntroductoryPrice(periodCount, details.currency, introductoryPriceMicros)
        } else {
            null
        }

    private fun queryProductDetails(products: List<Product>): Flow<List<ProductPrice>> {
        val params = products.map { PriceDetailsQueryParam(it.storeId, it.type.isSubscription) }
        // The base subscription is always queried alongside the requested products
        val allParams = listOf(PriceDetailsQueryParam("playstore_01_1_s_001", true)) + params
        // The set drops duplicate params, so a product also requested explicitly is queried only
        // once. Products with no matching details are left out of the result.
        return billingClient.queryProductDetails(allParams.toHashSet()).map { details ->
            products.mapNotNull { product ->
                details.firstOrNull { it.productId == product.storeId }?.let { price ->
                    ProductPrice(
                        product = product,
                        price = formatPrice(price),
                        pricePerPeriod = formatPricePerPeriod(price, price.periodMonths),
                        introductoryPrice = formatIntroductoryPrice(
                            price,
                            price.introductoryCycles,
                            price.introductoryPriceMicros,
                            price.introductoryPeriodMonths,
                        ),
                    )
                }
            }
        }
    }

    private fun connectionUpdates() = billingClient.connect()
}

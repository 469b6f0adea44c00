/*
 * Verifies pending store purchases batch by batch and, once the pending-purchase flow completes,
 * emits one list of the users that verification returned. For each purchase,
 * PendingPurchaseCoroutine first looks up the product's price details.
 * PendingPurchaseFlatMapCoroutine then combines that price with the purchase and hands both to
 * repository.verifyProduct.
 */
package billing2

import billing.price.PriceInfo
import billing.purchase.PendingPurchase
import billing.purchase.PriceDetailsQueryParam
import billing.purchase.PurchaseDetails
import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList

class VerifyPendingPurchasesCoroutine(
    private val repository: BillingProductRepository
) {
    suspend operator fun invoke(collector: FlowCollector<List<User>>) {
        // Each emission of this flow is one list of pending purchases. Because firstOrNull stops
        // collection once a user arrives, later purchases in that batch are not verified.
        val flow = repository.billingClient.fetchPendingPurchases()
        // Each batch of pending purchases is verified one after another; the first verified user is kept
        val local = flow.map { purchases ->
            purchases.asFlow()
                .flatMapConcat { purchase ->
                    PendingPurchaseCoroutine(repository).invoke(purchase)
                }
                .firstOrNull()
        }

        // A batch that yields no user becomes null and is dropped. For example, three batches
        // where one produced nothing emit a list of two users.
        val remote = local.toList().filterNotNull()
        collector.emit(remote)
    }

    class PendingPurchaseCoroutine(
        private val repository: BillingProductRepository
    ) {
        operator fun invoke(purchase: PendingPurchase): Flow<User> {
            // Only the first product of the purchase is priced and verified.
            val product =
                purchase.purchase.products.first()
            // The query holds a single product. getValue throws NoSuchElementException if the
            // returned map lacks that product. With flatMapLatest, a new price emission cancels
            // any verification still running for an earlier price.
            return repository.billingClient.fetchProductPriceDetails(
                hashSetOf(
                    PriceDetailsQueryParam(
                        productId = product,
                        isSubscription = purchase.isSubscription,
                    )
                )
            ).map { it.getValue(product) }.flatMapLatest { priceInfo ->
                PendingPurchaseFlatMapCoroutine(
                    repository, purchase,
                ).invoke(priceInfo)
            }
        }

        class PendingPurchaseFlatMapCoroutine(
            private val repository: BillingProductRepository,
            private val purchase: PendingPurchase
        ){
            operator fun invoke(priceInfo: PriceInfo): Flow<User> {
                // The price is passed in micros and the currency code as given, both unchanged
                // from the price details.
                return repository.verifyProduct(
                    PurchaseDetails(
                        purchase = purchase.purchase,
                        price = priceInfo.priceAmountMicros,
                        currencyCode = priceInfo.priceCurrencyCode,
                    )
                )
            }

        }
    }


}

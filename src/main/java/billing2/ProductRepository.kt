/*
 * Declares the billing operations that callers use: flows for connection state, purchasable
 * products, price details, the owned count and purchases, plus a purchase start bound to an
 * Activity. purchase and isTrialPeriodAlreadyUsed return the concrete ProductFlow and
 * TrialUsedFlow types rather than plain Flow.
 */
package billing2

import android.app.Activity
import billing.price.PriceCommunicationDetails
import billing.purchase.PurchaseDetails
import billing.purchase.PurchaseResult
import billing.purchase.RestorePurchaseResponse
import com.belriria.student.model.billing.Product
import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface ProductRepository {

    fun observeConnectionState(): Flow<RestorePurchaseResponse>

    fun observePurchasableProducts(): Flow<List<Product>>

    fun observeProductsForFilter(filter: PurchaseDetails): Flow<User>

    fun observePriceDetails(product: Product): Flow<PriceCommunicationDetails>

    fun observeOwnedCount(): StateFlow<Int?>

    fun observePurchases(): Flow<User?>

    fun startPurchase(activity: Activity, productId: String): Flow<PurchaseResult>

    fun purchase(product: Product): ProductFlow

    fun isTrialPeriodAlreadyUsed(): TrialUsedFlow
}

package billing

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import java.util.HashSet

/**
 * Each call returns Flow or StateFlow wrappers rather than suspending or taking callbacks.
 */
interface BillingFacade {
    fun connect(): Flow<Boolean>
    fun endConnection(): Flow<Boolean>
    fun connectionState(): StateFlow<Int>
    fun queryProductDetails(productIds: HashSet<String>): Flow<List<ProductDetails>?>
    fun launchBillingFlow(activity: Activity, productId: String): Flow<Int?>
    fun acknowledgePurchase(purchase: Purchase): Flow<Boolean>
}

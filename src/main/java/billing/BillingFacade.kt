package billing

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import lq.l1_2
import lq.x1_2
import java.util.HashSet

/**
 * Each call returns l1_2 or x1_2 wrappers rather than suspending or taking callbacks.
 */
interface BillingFacade {
    fun connect(): l1_2<Boolean>
    fun endConnection(): l1_2<Boolean>
    fun connectionState(): x1_2<Int>
    fun queryProductDetails(productIds: HashSet<String>): l1_2<List<ProductDetails>?>
    fun launchBillingFlow(activity: Activity, productId: String): l1_2<Int?>
    fun acknowledgePurchase(purchase: Purchase): l1_2<Boolean>
}

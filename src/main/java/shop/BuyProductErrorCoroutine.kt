/*
 * Error handler that ignores the given throwable and starts the purchase again on the stored
 * activity.
 */
package shop

import android.app.Activity

class BuyProductErrorCoroutine(
    private val viewModel: ShopViewModelImpl,
    private val activity: Activity
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(throwable: Throwable) {
        viewModel.startPurchase(activity)
    }
}

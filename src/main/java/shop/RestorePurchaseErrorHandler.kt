/*
 * Sends a shop navigation for one API error code and returns a Boolean that tells the caller which
 * case applied.
 */
package shop

import com.belriria.student.feature.billing.info.InfoType
import com.belriria.student.network.error.BelririaApiError

class RestorePurchaseErrorHandler(private val viewModel: ShopViewModelImpl) {
    fun handle(error: Throwable): Boolean {
        return when (error) {
            is BelririaApiError -> {
                when (error.code) {
                    // Only code 625 sends NavigateToInfo with the error message and returns false.
                    // Other codes and non-API errors return true.
                    625 -> {
                        viewModel.actions.send(
                            ShopAction.NavigateToInfo(
                                InfoType.RestorePurchaseError(error.message)
                            )
                        )
                        false
                    }
                    else -> true
                }
            }
            else -> true
        }
    }
}

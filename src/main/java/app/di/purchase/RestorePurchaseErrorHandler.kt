/*
 * Decides the outcome of a purchase-restore error. For a BelririaApiError with code 625, it queues
 * navigation to a restore-error info screen that carries the error message.
 */
package app.di.purchase

import com.belriria.student.feature.billing.info.InfoType
import com.belriria.student.network.error.BelririaApiError
import kotlinx.coroutines.flow.FlowCollector

class RestorePurchaseErrorHandler(
    private val viewModel: SalesViewModelImpl
) {

    suspend operator fun invoke(collector: FlowCollector<*>, throwable: Throwable): Boolean {
        // Error code 625 is shown as a restore purchase info screen
        if (throwable is BelririaApiError && throwable.code == 625) {
            viewModel.actions.trySend(
                SalesAction.NavigateToInfo(InfoType.RestorePurchaseError(throwable.message))
            )
            // Only the 625 case returns false.
            return false
        }
        // Any other error returns true, including BelririaApiError with a different code.
        return true
    }

}

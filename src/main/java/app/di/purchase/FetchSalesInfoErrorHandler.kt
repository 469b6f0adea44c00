/*
 * Builds the error handling for a sales fetch by registering a retry named "fetchSalesInfo" on the
 * builder it is given. The retry runs in the view model's scope, fetches sales for the same
 * position again and wraps that flow with a new handler of this same kind, so each retry offers
 * another retry.
 */
package app.di.purchase

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModelImpl.ProcessErrorsBuilder
import com.belriria.student.model.billing.sales.SalesPosition
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FetchSalesInfoErrorHandler(
    private val viewModel: SalesViewModelImpl,
    private val position: SalesPosition
) : (ProcessErrorsBuilder) -> Unit
{

    override fun invoke(builder: ProcessErrorsBuilder)
    {
        builder.setRetry("fetchSalesInfo") {
            viewModel.viewModelScope.launch {
                // A new handler is passed in rather than this one, so the position and view model
                // carry over unchanged.
                val salesInfoFlow = viewModel.processErrors(
                    viewModel.subscriptionRepository.getSales(position),
                    FetchSalesInfoErrorHandler(viewModel, position)
                )

                salesInfoFlow.collectLatest { salesInfo ->
                    val pos = salesInfo.copy(position = position)
                    viewModel.sendSalesShownAnalyticsEvent(pos)

                    viewModel.mutableSalesInfo.value = salesInfo
                }
            }
        }
    }
}

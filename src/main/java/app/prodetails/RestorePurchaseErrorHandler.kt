/*
 * Handles restore-purchase errors. An API error with code 625 emits navigation to the restore
 * error info screen, carrying the error message, and returns false. Every other error returns
 * true.
 */
package app.prodetails

import com.belriria.student.feature.billing.info.InfoType
import com.belriria.student.network.error.BelririaApiError

class RestorePurchaseErrorHandler(private val viewModel: ProDetailsViewModelImpl) {

	suspend fun handle(it: Throwable): Boolean {
		var doFinally = true

		when (it) {
			is BelririaApiError -> {
				when (it.code) {
					625 -> {
						viewModel.actions.emit(
							ProDetailsAction.NavigateToInfoAction(
								InfoType.RestorePurchaseError(it.message)
							)
						)
						doFinally = false
					}
				}
			}
		}

		return doFinally
	}

}

/*
 * Retries a failed restore by calling restorePurchases again, whatever the error.
 */
package app.prodetails

class RestorePurchaseFailureHandler(private val viewModel: ProDetailsViewModelImpl) {

	suspend fun handle(error: Throwable?) {
		viewModel.restorePurchases()
	}

}

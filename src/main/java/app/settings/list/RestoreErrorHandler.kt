/*
 * Wires restore errors: each error goes through the API error handler, and retry starts a fresh
 * restore run.
 */
package app.settings.list

import app.base.BaseViewModelImpl
import billing.purchase.RestorePurchaseResponse

internal fun BaseViewModelImpl.ProcessErrorsBuilder<RestorePurchaseResponse>.configureRestoreErrors(
    viewModel: SettingsViewModelImpl
) {
    setOnEach { _, error -> viewModel.restoreApiErrorHandler(error) }
    setRetry("restorePurchase") { viewModel.restoreRetryLauncher() }
}

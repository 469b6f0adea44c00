package app.settings.list

import app.base.BaseViewModelImpl

internal fun BaseViewModelImpl<SettingsState, SettingsEvent>.ProcessErrorsBuilder.configureRestoreErrors(
    viewModel: SettingsViewModelImpl
) {
    // Each error goes to restoreApiErrorHandler, which reports code 625 itself.
    setOnEach { viewModel.restoreApiErrorHandler(it) }
    // A retry starts a new restore through launchRestorePurchase.
    setRetry(tag = "restorePurchase") { viewModel.restoreRetryLauncher() }
}

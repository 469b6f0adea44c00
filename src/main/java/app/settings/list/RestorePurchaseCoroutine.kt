/*
 * Runs restore: loading on at start, errors handled by the restore setup, loading off at
 * completion, returned user cached, then each response sent as a success navigation event.
 */
package app.settings.list

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

internal suspend fun SettingsViewModelImpl.restorePurchase() {
    productRepository.observeConnectionState()
        .onStart { restoreLoadingOn() }
        .processErrors { configureRestoreErrors(this@restorePurchase) }
        .onCompletion { restoreLoadingOff() }
        .composeRestoredUserSaver(this)
        .map { restoreSuccessMapper(it) }
        .collect { event -> actions.send(event) }
}

/**
 * Fire-and-forget start in viewModelScope.
 */
internal fun SettingsViewModelImpl.launchRestorePurchase() {
    viewModelScope.launch { restorePurchase() }
}

package app.settings.list

import com.belriria.student.feature.billing.info.InfoType
import com.belriria.student.network.error.BelririaApiError

// Returns false when the error was reported to the user here.
internal suspend fun SettingsViewModelImpl.restoreApiErrorHandler(error: Throwable) =
    if (error is BelririaApiError && error.code == 625) {
        // Code 625 is shown as a restore error screen with the API's message.
        actions.send(
            SettingsEvent.NavigateToInfo(
                InfoType.RestorePurchaseError(error.message)
            )
        )
        false
    } else {
        // Any other error is passed on to the shared handling.
        true
    }

/*
 * Extends the error-aware base contract with a close-button input and a Unit flow that the sheet
 * collects to dismiss itself.
 */
package app.billing.storeerror

import app.base.ErrorAwareViewModel
import kotlinx.coroutines.flow.Flow

/**
 * Store error sheet contract: the close button's handler and the signal that closes the sheet.
 */
interface StoreErrorPresenter : ErrorAwareViewModel {
    val finish: Flow<Unit>

    fun onCloseStoreErrorButtonClicked()
}

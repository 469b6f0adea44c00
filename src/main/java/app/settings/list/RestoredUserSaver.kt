/*
 * Caches any user in each response, passing responses through unchanged.
 */
package app.settings.list

import billing.purchase.RestorePurchaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<RestorePurchaseResponse>.composeRestoredUserSaver(
    viewModel: SettingsViewModelImpl
): Flow<RestorePurchaseResponse> {
    return map {
        // Null user skips caching; cached result is ignored.
        it.user?.let { viewModel.userRepository.cacheAndReturnUser(it) }
        return@map it
    }
}

/*
 * Clears local data, then emits one Unit to signal that it finished.
 */
package app.user.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun UserRepositoryImpl.logout(): Flow<Unit> = flow {
    clearLocalData()
    emit(Unit)
}

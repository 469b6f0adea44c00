/*
 * Declares one suspending call that sends a timer-sync request and returns statistics.
 */
package app.remote.routing

import api.request.SyncTimerRequest

interface LevelInfoApi {
    suspend fun fetchLevelInfo(request: SyncTimerRequest): app.zenreria.ZenreRiaStatisticsDto
}

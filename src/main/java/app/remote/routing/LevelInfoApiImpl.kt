/*
 * Routes each timer-sync request to the v2-domain UserApi when the retry controller accepts the
 * key getCurrentLevelInfo, else to the default UserApi; the check runs again on every call.
 */
package app.remote.routing

import api.UserApi
import api.request.SyncTimerRequest
import retry.RetryController

class LevelInfoApiImpl(
    private val userApi: UserApi,
    private val userApiForV2Domain: UserApi,
    private val retryController: RetryController,
) : LevelInfoApi {

    override suspend fun fetchLevelInfo(request: SyncTimerRequest) =
        if (retryController.canAutoRetry("getCurrentLevelInfo")) {
            userApiForV2Domain.syncTimer(request)
        } else {
            userApi.syncTimer(request)
        }
}

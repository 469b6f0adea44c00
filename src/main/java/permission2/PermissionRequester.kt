/*
 * Declares the notification and audio permission checks and a suspending request for any named
 * permission, each reported as a RequestStatus.
 */
package permission2

import androidx.fragment.app.FragmentActivity
import kotlin.coroutines.CoroutineContext

interface PermissionRequester {
    fun checkNotificationPermission(activity: FragmentActivity): RequestStatus
    fun checkAudioPermission(): RequestStatus
    suspend fun requestPermission(
        activity: FragmentActivity,
        context: CoroutineContext,
        permission: String
    ): RequestStatus
}

/*
 * Implements the permission checks with kpermissions and ContextCompat and maps each result to
 * RequestStatus. The notification check and the request go through the library on the activity and
 * share one mapping from its PermissionStatus. The audio check uses the application context and
 * only tells granted from denied.
 */
package permission2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.coroutines.sendSuspend
import com.fondesa.kpermissions.extension.checkPermissionsStatus
import com.fondesa.kpermissions.extension.permissionsBuilder
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class PermissionRequesterImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : PermissionRequester {

    private fun PermissionStatus.toRequestStatus(): RequestStatus {
        // Any status not matched above, such as a denial that is not permanent, maps to DENIED.
        return when (this) {
            is PermissionStatus.RequestRequired -> RequestStatus.REQUEST_REQUIRED
            is PermissionStatus.Granted -> RequestStatus.GRANTED
            is PermissionStatus.Denied.Permanently -> RequestStatus.DENIED_PERMANENTLY
            else -> RequestStatus.DENIED
        }
    }

    override fun checkNotificationPermission(activity: FragmentActivity): RequestStatus {
        return activity.checkPermissionsStatus(Manifest.permission.POST_NOTIFICATIONS)
            .first()
            .toRequestStatus()
    }

    override fun checkAudioPermission(): RequestStatus {
        val status = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
        // This check never reports REQUEST_REQUIRED or DENIED_PERMANENTLY, because any result
        // other than PERMISSION_GRANTED is DENIED.
        return if (status == PackageManager.PERMISSION_GRANTED) {
            RequestStatus.GRANTED
        } else {
            RequestStatus.DENIED
        }
    }

    override suspend fun requestPermission(
        activity: FragmentActivity,
        context: CoroutineContext,
        permission: String,
    ): RequestStatus = withContext(context) {
        // The request runs in the caller's context, and first() keeps the status of the single
        // permission that was asked for.
        activity.permissionsBuilder(permission)
            .build()
            .sendSuspend()
            .first()
            .toRequestStatus()
    }
}

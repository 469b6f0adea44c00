package com.fondesa.kpermissions.extension

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.request.PermissionRequest
import com.fondesa.kpermissions.request.PermissionRequestBuilder
import java.util.concurrent.atomic.AtomicInteger

/** Stand-in: statuses as the platform reports them now, without asking the user. */
fun Context.checkPermissionsStatus(permissions: List<String>): List<PermissionStatus> =
    permissions.map { permission ->
        when {
            ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED ->
                PermissionStatus.Granted(permission)
            this is Activity && shouldShowRequestPermissionRationale(permission) ->
                PermissionStatus.Denied.ShouldShowRationale(permission)
            else -> PermissionStatus.RequestRequired(permission)
        }
    }

fun Activity.checkPermissionsStatus(firstPermission: String, vararg otherPermissions: String): List<PermissionStatus> =
    checkPermissionsStatus(listOf(firstPermission, *otherPermissions))

fun FragmentActivity.permissionsBuilder(firstPermission: String, vararg otherPermissions: String): PermissionRequestBuilder {
    val permissions = listOf(firstPermission, *otherPermissions)
    return object : PermissionRequestBuilder {
        override fun build(): PermissionRequest = ActivityPermissionRequest(this@permissionsBuilder, permissions)
    }
}

private val requestCounter = AtomicInteger()

/**
 * Sends the request through the activity's ActivityResultRegistry; a refused permission for which
 * the platform no longer shows a rationale counts as permanently denied.
 */
private class ActivityPermissionRequest(
    private val activity: FragmentActivity,
    private val permissions: List<String>,
) : PermissionRequest {
    private val listeners = mutableListOf<PermissionRequest.Listener>()

    override fun checkStatus(): List<PermissionStatus> = activity.checkPermissionsStatus(permissions)

    // Each call in this stub registers a new registry key and launches the platform request, even
    // when every permission is already granted, whereas the library's runtime handler reports
    // already granted permissions at once without launching a request.
    override fun send() {
        val key = "kpermissions-stand-in-" + requestCounter.incrementAndGet()
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher?.unregister()
            val statuses = permissions.map { permission ->
                when {
                    result[permission] == true -> PermissionStatus.Granted(permission)
                    activity.shouldShowRequestPermissionRationale(permission) -> PermissionStatus.Denied.ShouldShowRationale(permission)
                    else -> PermissionStatus.Denied.Permanently(permission)
                }
            }
            listeners.toList().forEach { it.onPermissionsResult(statuses) }
        }
        launcher.launch(permissions.toTypedArray())
    }

    override fun addListener(listener: PermissionRequest.Listener) { listeners += listener }
    override fun removeListener(listener: PermissionRequest.Listener) { listeners -= listener }
    override fun removeAllListeners() { listeners.clear() }
}

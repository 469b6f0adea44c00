/*
 * Chooses how to ask for permissions based on the device API level. From Android 6.0 (API 23) it
 * builds a RuntimePermissionRequest that uses the handler from runtimeHandlerProvider. Earlier
 * versions get a LegacyPermissionRequest that ignores the handler.
 */
package app.permission

import android.app.Activity
import android.os.Build
import androidx.fragment.app.FragmentActivity
import legacy.LegacyPermissionRequest
import request.PermissionRequest
import app.permission3.RuntimeHandlerProvider
import app.permission3.RuntimePermissionRequest

class RuntimePermissionRequestFactory(activity: FragmentActivity) : PermissionRequestFactory() {

    private val activity: Activity = activity

    override fun createRequest(permissions: Array<out String>, runtimeHandlerProvider: RuntimeHandlerProvider): PermissionRequest {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RuntimePermissionRequest(activity, permissions, runtimeHandlerProvider.permissionHandler)
        } else {
            // The spread operator passes the array elements individually to
            // LegacyPermissionRequest's vararg parameter.
            LegacyPermissionRequest(activity, *permissions)
        }
    }
}

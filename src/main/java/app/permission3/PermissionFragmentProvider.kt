/*
 * Supplies a permission handler that lives as a fragment under a fixed tag, reusing the fragment
 * already in the manager or else creating a ResultLauncherRuntimePermissionHandler and adding it.
 */
package app.permission3

import androidx.fragment.app.FragmentManager
import com.fondesa.kpermissions.request.runtime.ResultLauncherRuntimePermissionHandler

class PermissionFragmentProvider(
    private val manager: FragmentManager
) : RuntimeHandlerProvider {

    override fun getPermissionHandler(): PermissionHandler =
        manager.findFragmentByTag(FRAGMENT_TAG) as? PermissionHandler
            ?: ResultLauncherRuntimePermissionHandler().also { handler ->
                manager.beginTransaction().add(
                    /* fragment = */
                    handler,
                    /* tag = */
                    FRAGMENT_TAG
                ).commitAllowingStateLoss()
            }

    internal companion object {
        private const val FRAGMENT_TAG = "KPermissionsFragment"
    }

}

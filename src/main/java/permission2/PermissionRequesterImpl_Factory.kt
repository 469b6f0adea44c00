/*
 * Builds a PermissionRequesterImpl from a Context. get asks the context provider anew on each
 * call, create wraps a provider, and newInstance lets a caller that already has a Context skip the
 * provider.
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

/**
 * Dagger's factory of [PermissionRequesterImpl] (the form dagger-compiler generates).
 */
class PermissionRequesterImpl_Factory(
    private val contextProvider: javax.inject.Provider<out Context>
) : dagger.internal.Factory<PermissionRequesterImpl> {
    /**
     * No instance is cached, so every call returns a new PermissionRequesterImpl.
     */
    override fun get(): PermissionRequesterImpl = newInstance(contextProvider.get())

    companion object {
        @JvmStatic
        fun create(contextProvider: javax.inject.Provider<out Context>): PermissionRequesterImpl_Factory =
            PermissionRequesterImpl_Factory(contextProvider)

        // Called by get, and usable directly when a Context is already at hand.
        @JvmStatic
        fun newInstance(context: Context): PermissionRequesterImpl =
            PermissionRequesterImpl(context)
    }
}

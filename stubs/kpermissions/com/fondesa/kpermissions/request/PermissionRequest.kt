package com.fondesa.kpermissions.request

import com.fondesa.kpermissions.PermissionStatus

/** Stand-in: one request for a fixed set of permissions. */
interface PermissionRequest {
    fun interface Listener {
        fun onPermissionsResult(result: List<PermissionStatus>)
    }

    fun checkStatus(): List<PermissionStatus>
    fun send()
    fun addListener(listener: Listener)
    fun removeListener(listener: Listener)
    fun removeAllListeners()
}

package com.fondesa.kpermissions

/** Stand-in for the library's status of one runtime permission. */
sealed class PermissionStatus {
    abstract val permission: String

    data class Granted(override val permission: String) : PermissionStatus()

    sealed class Denied : PermissionStatus() {
        data class Permanently(override val permission: String) : Denied()
        data class ShouldShowRationale(override val permission: String) : Denied()
    }

    data class RequestRequired(override val permission: String) : PermissionStatus()
}

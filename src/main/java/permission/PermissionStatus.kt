package permission

/**
 * Each status carries the permission string it describes; subclasses redeclare it privately, so it
 * is compared by data class equality but not exposed.
 */
sealed class PermissionStatus(private val permission:String) {

    data class Granted(private val permission:String) : PermissionStatus(permission) // Request granted
    data class RequestRequired(private val permission:String) : PermissionStatus(permission) // First ask the permission

    /**
     * Request denied. Multiple cases:
     * - A) The permission has never been asked yet, the status should be [RequestRequired] instead
     * - B) The permission has been denied without `Don't ask again` checked. When requesting again the permission the user will be notify of the request
     * - C) The permission has been denied with `Don't ask again` checked. The only way to have the permission granted is to go to the phone settings
     *
     * Distinction can be made between `B` and `C` with `shouldShowRationale`.
     */
    sealed class Denied(permission:String) : PermissionStatus(permission) {
        data class ShouldShowRationale(private val permission:String) : Denied(permission) // Case B)
        data class Permanently(private val permission:String) : Denied(permission) // Case C)
    }
}

package permission2

/** The result a permission request delivers: its PermissionState. */
typealias PermissionResult = PermissionState

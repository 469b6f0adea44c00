package permission2

/** The status a permission check or request reports: its PermissionState. */
typealias RequestStatus = PermissionState

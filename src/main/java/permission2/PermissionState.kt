/*
 * Maps the permission library's statuses onto four app-level states and groups the two denial
 * cases together.
 */
package permission2

import permission.PermissionStatus

/**
 * Outcome of a runtime permission check or request: granted, not asked yet (REQUEST_REQUIRED),
 * denied with a rationale to show (DENIED), or denied for good (DENIED_PERMANENTLY; only the
 * system settings can grant it then).
 */
enum class PermissionState {
    GRANTED,
    REQUEST_REQUIRED,
    DENIED,
    DENIED_PERMANENTLY;

    /**
     * True for both DENIED and DENIED_PERMANENTLY, and false for GRANTED and REQUEST_REQUIRED.
     */
    val isDenied: Boolean get() = this == DENIED || this == DENIED_PERMANENTLY

    /**
     * With no else branch, the when has to cover every status subtype, so a new subtype needs a
     * branch here.
     */
    companion object {
        /** The state for a permission library status. */
        @JvmStatic
        fun of(status: PermissionStatus): PermissionState = when (status) {
            is PermissionStatus.Granted -> GRANTED
            is PermissionStatus.RequestRequired -> REQUEST_REQUIRED
            is PermissionStatus.Denied.ShouldShowRationale -> DENIED
            is PermissionStatus.Denied.Permanently -> DENIED_PERMANENTLY
        }
    }
}

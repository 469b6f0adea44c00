/*
 * Contract for opening a prefilled user support email from an activity.
 */
package app.email

import androidx.fragment.app.FragmentActivity

interface EmailClient {

    fun openUserSupportEmail(
        activity: FragmentActivity,
        throwable: Throwable?,
        userId: Long?,
        inviteCode: String?,
    )
}

/*
 * Base-screen actions; the one case opens the support email with optional details.
 */
package app.base

sealed class UserSupportResult {

    data class OpenUserSupportEmail(
        val throwable: Throwable? = null,
        val lessonId: Long? = null,
        val publicAdministrationAuthToken: String? = null
    ): UserSupportResult()
}

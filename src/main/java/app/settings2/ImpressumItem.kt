/*
 * Settings entry holding account, build and support details for the impressum row.
 */
package app.settings2

data class ImpressumItem(
    val userInvitationCode: String,
    val proStatus: String,
    val appVersion: String,
    val buildNumber: String,
    val userSupportEmail: String,
    val currentYear: Int
) : SettingsEntry

/*
 * Settings entry that groups a list of authentication buttons into one row.
 */
package app.settings2

import app.login.AuthButtonItem

data class SettingsAuthenticationItem(val items: List<AuthButtonItem>) : SettingsEntry

package app.settings2

/** A row of the settings list: a setting, a header, a divider, the account row or the impressum. */
sealed interface SettingsEntry

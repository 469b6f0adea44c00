/*
 * Settings list entry that draws a divider in the given style.
 */
package app.settings2

data class DividerItem(val style: DividerStyle) : SettingsEntry

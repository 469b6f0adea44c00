/*
 * Gives each settings entry its list view type from the entry's viewType extension.
 */
package app.settings.uimode

import app.settings2.SettingsEntry
import app.settings2.viewType

internal object UiModeItemMapper: (SettingsEntry) -> Int {
    override fun invoke(it: SettingsEntry): Int {
        return it.viewType()
    }
}

/*
 * Maps each settings entry to its adapter view type via viewType().
 */
package app.consent

import app.settings2.SettingsEntry
import app.settings2.viewType

object ConsentItemMapper : (SettingsEntry) -> Int {
    override fun invoke(entry: SettingsEntry): Int {
        return entry.viewType()
    }
}

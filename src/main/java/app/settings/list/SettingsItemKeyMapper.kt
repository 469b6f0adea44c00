/*
 * Maps a settings entry to its view type, so entries sharing a view type get equal keys.
 */
package app.settings.list

import app.settings2.SettingsEntry
import app.settings2.viewType

object SettingsItemKeyMapper : (SettingsEntry) -> Any {

    override fun invoke(item: SettingsEntry): Any {
        return item.viewType()
    }
}

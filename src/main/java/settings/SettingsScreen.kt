/*
 * Declares the state a settings-style list renders: its ordered rows and a single divider item.
 */
package settings

import app.settings2.DividerItem
import app.settings2.SettingItem

/** The settings list a settings-style block shows. */
interface SettingsScreen {

    /** The rows of the block, in order, and the divider drawn between them. */
    interface SettingsState {
        val items: List<SettingItem>
        val divider: DividerItem
    }
}

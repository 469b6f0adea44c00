/*
 * Checks the settings list's diff callback and row helpers on real rows, under Robolectric so the
 * app's R resources resolve. Two SlowAudio rows that differ only in their switch state count as
 * one row whose content changed, so the list updates that row in place. A Logout row is a
 * different row and is not a switch.
 */
package app.settings.list

import app.settings2.MenuKind
import app.settings2.SettingItem
import app.settings2.isSwitch
import app.settings2.layoutResId
import app.settings2.viewType
import com.application.xeropan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings (job 16): the settings list's rows as its adapter compares and lays them out. */
@RunWith(RobolectricTestRunner::class)
class SettingsRowsTest {

    @Test
    fun aToggledSwitchRowIsTheSameRowWithNewContent() {
        val diff = SettingsItemDiffCallback()
        val off = SettingItem.SlowAudio(false, MenuKind.SETTINGS)
        val on = SettingItem.SlowAudio(true, MenuKind.SETTINGS)

        assertTrue(diff.areItemsTheSame(off, on))
        assertFalse(diff.areContentsTheSame(off, on))
        assertFalse(diff.areItemsTheSame(off, SettingItem.Logout))
        assertTrue(off.isSwitch())
        assertFalse(SettingItem.Logout.isSwitch())
        // The switch row's view type maps back to the shared item_settings_list layout.
        assertEquals(R.layout.item_settings_list, layoutResId(off.viewType()))
    }
}

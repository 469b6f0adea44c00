/*
 * Tells whether a setting item's action type is SWITCH.
 */
package app.settings2

import app.di3.ActionType

fun SettingItem.isSwitch(): Boolean = actionType == ActionType.SWITCH

package app.settings2

/**
 * A row counts as a switch only when its action type is SWITCH.
 */
fun SettingItem.isSwitch(): Boolean = actionType == ActionType.SWITCH

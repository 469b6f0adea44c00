/*
 * Gives each ButtonState a fixed branch number so the binding can switch on ints.
 */
package app.imeaction

/** Branch numbers of the input bar binding, indexed by ButtonState ordinal. */
object ImeActionSwitchMap {
    @JvmField
    val BUTTON_STATE: IntArray = IntArray(ButtonState.values().size).also {
        it[ButtonState.SR_IDLE.ordinal] = 1
        it[ButtonState.SR_STARTED.ordinal] = 2
        it[ButtonState.SUBMIT_DISABLED.ordinal] = 3
        it[ButtonState.SUBMIT.ordinal] = 4
        it[ButtonState.SEND_DISABLED.ordinal] = 5
        it[ButtonState.SEND.ordinal] = 6
    }
}

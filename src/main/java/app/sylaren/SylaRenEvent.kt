package app.sylaren

/**
 * One-off actions the speed screen asks its fragment to perform.
 */
sealed class SylaRenEvent {
    data object Close : SylaRenEvent()
}

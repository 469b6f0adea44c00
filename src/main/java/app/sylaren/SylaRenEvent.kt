package app.sylaren

/**
 * One-off actions the speed screen asks its fragment to perform.
 */
internal sealed class SylaRenEvent {
    data object Close : SylaRenEvent()
}

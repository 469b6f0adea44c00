/*
 * Clears loading flag; restore flow calls it on completion.
 */
package app.settings.list

internal fun SettingsViewModelImpl.restoreLoadingOff() {
    _isLoading.value = false
}

/*
 * Sets loading flag; restore flow calls it when collection starts.
 */
package app.settings.list

internal fun SettingsViewModelImpl.restoreLoadingOn() {
    _isLoading.value = true
}

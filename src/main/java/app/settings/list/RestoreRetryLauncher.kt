/*
 * Launches a fresh restore run; returns without awaiting it.
 */
package app.settings.list

internal suspend fun SettingsViewModelImpl.restoreRetryLauncher() = launchRestorePurchase()

/*
 * Holds one process-wide flag. @Volatile makes a write from any thread visible to the next read.
 */
package config

/**
 * Switch for the navigation lock of NavController.navigateSafely: when disabled, every navigation
 * call goes through, even while another one is still settling (off by default).
 */
object NavigationConfig {
    @Volatile
    var navigationLockDisabled: Boolean = false

    @JvmStatic
    fun isNavigationLockDisabled(): Boolean = navigationLockDisabled
}

/*
 * Extension helpers for activities that detect dark mode, consume back presses, set transition
 * animations, and set status and navigation bar colors or light-icon flags. Several helpers check
 * the running SDK level first. None of them keeps state, so they can be called in any order.
 */
package app.overlay

import androidx.activity.addCallback
import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.application.xeropan.R
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Consumes back presses with an empty callback.
 */
@Suppress("unused")
internal fun FragmentActivity.interceptBackPress() {
    onBackPressedDispatcher.addCallback(this) {}
}

internal fun FragmentActivity.isDarkMode(): Boolean {
    // Only the night bits of uiMode are compared, so an undefined night mode counts as light.
    return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

/**
 * On API 34 and up without force, open and close transitions are set through
 * overrideActivityTransition. With force on API 33 or lower, overridePendingTransition(new,
 * current) is used. Any other combination sets no override.
 */
internal fun Activity.overrideTransition(
    new: Int,
    current: Int,
    currentAnim: Int = R.anim.wait_anim,
    newAnim: Int = R.anim.wait_anim,
    force: Boolean = false,
) {
    val sdkInt = Build.VERSION.SDK_INT
    if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && !force) {
        overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, new, newAnim)
        // For the close transition, currentAnim is the entering animation and current is the
        // exiting one.
        overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, currentAnim, current)
    } else if (sdkInt == Build.VERSION_CODES.TIRAMISU && force) {
        overridePendingTransition(new, current)
    } else if (sdkInt < Build.VERSION_CODES.TIRAMISU && force) {
        overridePendingTransition(new, current)
    }
}

internal fun FragmentActivity.setLightStatusBars(lightStatusBarsOn: Boolean) {
    // Below API 27 the light-status-bar flag is left as it is.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = lightStatusBarsOn
    }
}

@Suppress("unused")
internal fun FragmentActivity.setLightNavigationBars(lightNavigationBarsOn: Boolean) {
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = lightNavigationBarsOn
}

/**
 * Below API 27 a fixed navigation bar color is used instead of the given one.
 */
internal fun Activity.setNavigationBarColor2(color: Int) {
    // The color argument is a color resource id that is resolved through ContextCompat.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) window.navigationBarColor = ContextCompat.getColor(this, color)
    else window.navigationBarColor = ContextCompat.getColor(this, R.color.navbar_color_with_pre_27_fix)
}

internal fun Activity.setStatusBarColor2(color: Int) {
    window.statusBarColor = ContextCompat.getColor(this, color)
}

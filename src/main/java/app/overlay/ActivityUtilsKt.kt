package app.overlay

import ad.b
import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import androidx.appcompat.app.z_2
import androidx.fragment.app.FragmentActivity
import c4.j_2
import c4.k_2
import com.application.xeropan.R
import f0.a_2
import r0.v0_2

/**
 * Consumes back presses with an empty callback.
 */
@Suppress("unused")
internal fun FragmentActivity.interceptBackPress() {
    onBackPressedDispatcher.b(this) {}
}

internal fun FragmentActivity.isDarkMode(): Boolean {
    // Only the night bits of uiMode are compared, so other uiMode flags never affect the result.
    return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

internal fun Activity.overrideTransition(
    new: Int,
    current: Int,
    currentAnim: Int = R.anim.wait_anim,
    newAnim: Int = R.anim.wait_anim,
    force: Boolean = false,
) {
    val sdkInt = Build.VERSION.SDK_INT
    // On API 34 and up without force, open and close transitions are registered separately.
    if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && !force) {
        j_2.f(this, new, newAnim)
        k_2.e(this, currentAnim, current)
    } else if (sdkInt == Build.VERSION_CODES.TIRAMISU && force) {
        z_2.b(this, new, current)
    } else if (sdkInt < Build.VERSION_CODES.TIRAMISU && force) {
        overridePendingTransition(new, current)
    }
}

internal fun FragmentActivity.setLightStatusBars(lightStatusBarsOn: Boolean) {
    // Below API 27 the light status bar flag is left unchanged.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
        v0_2(window, window.decorView).b(lightStatusBarsOn)
    }
}

@Suppress("unused")
internal fun FragmentActivity.setLightNavigationBars(lightNavigationBarsOn: Boolean) {
    v0_2(window, window.decorView).c(lightNavigationBarsOn)
}

/**
 * Below API 27 a fixed navigation bar color is used instead of the given one.
 */
internal fun Activity.setNavigationBarColor2(color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) window.navigationBarColor = a_2.b(this, color)
    else window.navigationBarColor = a_2.b(this, R.color.navbar_color_with_pre_27_fix)
}

internal fun Activity.setStatusBarColor2(color: Int) {
    window.statusBarColor = a_2.b(this, color)
}

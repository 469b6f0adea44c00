package overlay

import android.app.Activity
import androidx.annotation.ColorRes
import app.overlay.setNavigationBarColor2
import app.overlay.setStatusBarColor2

/**
 * Colours the navigation bar with a colour resource (below API 27 a fixed colour is used, see
 * app.overlay.setNavigationBarColor2).
 */
fun Activity.setNavigationBarColor(@ColorRes color: Int) = setNavigationBarColor2(color)

/** Colours the status bar with a colour resource. */
fun Activity.setStatusBarColor(@ColorRes color: Int) = setStatusBarColor2(color)

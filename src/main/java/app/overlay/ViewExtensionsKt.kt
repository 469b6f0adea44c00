/*
 * Standalone helpers for window, lifecycle and view styling; the one derived value is the app bar
 * elevation, which grows with scroll offset.
 */
package app.overlay

import android.content.res.ColorStateList
import android.content.res.Resources
import android.os.Build
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.insets.NavigationBarInsetsListener
import com.application.xeropan.R
import com.google.android.material.appbar.AppBarLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat

fun FragmentActivity.setTransparentStatusBar() {
    val window = window

    // Lets content draw behind the system bars, so the status bar made transparent next shows it.
    WindowCompat.setDecorFitsSystemWindows(window, false)

    setStatusBarColor2(R.color.transparent)
}

fun LifecycleOwner.runOnDestroy(lambda: () -> Unit) {
    // The lambda runs when this owner's lifecycle reaches destroy.
    lifecycle.addObserver(OnDestroyObserver(lambda))
}

fun View.applyAccessibilityDelegate() {
    ViewCompat.setOnApplyWindowInsetsListener(this, NavigationBarInsetsListener())
}

fun View.setBackgroundTintColor(color: Int) {
    // color is a color resource id, resolved against the view's context before tinting.
    setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context, color)))
}

fun setAppBarElevation(
    totalRange: Int,
    offset: Int,
    resources: Resources,
    appBarLayout: AppBarLayout
) {
    val elevation = if (offset == 0) {
        0F
    } else {
        // Full elevation is reached after 30% of the scroll range
        val elevationFraction = (offset.toFloat() / totalRange) * (1 / 0.3F)
        val finalFraction = (if (elevationFraction > 1F) 1F else elevationFraction)
        finalFraction * resources.getDimension(R.dimen.default_elevation)
    }
    appBarLayout.elevation = elevation
}

fun AppBarLayout.setShadowColors() {
    // The shadow color properties exist only from API 28, so older versions keep the default
    // shadows.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        outlineAmbientShadowColor = ContextCompat.getColor(context, R.color.black)
        outlineSpotShadowColor = ContextCompat.getColor(context, R.color.black)
    }
}

/*
 * Divider styles, each carrying the color resource used to draw it.
 */
package app.settings2

import androidx.annotation.ColorRes
import com.application.xeropan.R

enum class DividerStyle(@ColorRes val color: Int) {
    MENU(R.color.grey_100),
    FAQ(R.color.accent_200)
}

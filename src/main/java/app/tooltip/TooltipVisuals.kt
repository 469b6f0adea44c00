/*
 * Tooltip width and optional corner radius as dimension resources, plus an optional arrow
 * position.
 */
package app.tooltip

import androidx.annotation.DimenRes
import com.application.xeropan.R

data class TooltipVisuals(
    @DimenRes val widthRes: Int = R.dimen.tooltip_default_width,
    @DimenRes val overlayCornerRadius: Int? = null,
    val arrowPosition: Float? = null,
)

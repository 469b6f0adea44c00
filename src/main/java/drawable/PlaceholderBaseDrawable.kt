/*
 * Gives the drawn placeholders a common base that leaves only draw to subclasses.
 */
package drawable

import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** Base of the drawn placeholders: translucent, ignoring alpha and colour filters. */
abstract class PlaceholderBaseDrawable : Drawable() {

    override fun setAlpha(alpha: Int) = Unit

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    /**
     * TRANSLUCENT tells the framework that pixels may be partly transparent, so whatever lies
     * behind the placeholder is still drawn.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

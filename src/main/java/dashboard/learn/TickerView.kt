/*
 * Sets a TickerView's typeface from a font resource id.
 */
package dashboard.learn

import androidx.core.content.res.ResourcesCompat
import com.robinhood.ticker.TickerView

fun TickerView.setFontResource(fontResId: Int) {
    typeface = ResourcesCompat.getFont(context, fontResId)
}

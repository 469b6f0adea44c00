/*
 * A static, Java-callable adapter from a nullable Int to a ticker's text; null shows as empty
 * text.
 */
package bindings

import com.robinhood.ticker.TickerView

/** Shows a number on a ticker; a null number clears it. */
object TickerBindings {
    @JvmStatic
    fun ticker(view: TickerView, value: Int?) {
        view.setText(value?.toString().orEmpty())
    }
}

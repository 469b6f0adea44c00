/*
 * Turns micro-unit store prices into localized currency strings. The price is divided by one
 * million and formatted with a new currency formatter on each call.
 */
package priceformat

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Formats store prices (given in micros of the currency) for the shop, in the device's locale.
 */
class PriceFormatter(private val locale: Locale = Locale.getDefault()) {

    fun formatPrice(currencyCode: String, priceMicros: Long): String =
        NumberFormat.getCurrencyInstance(locale).apply {
            // An unknown currency code is ignored and the locale's own currency is kept. For
            // example, 9_990_000 micros with USD in Locale.US gives $9.99.
            runCatching { currency = Currency.getInstance(currencyCode) }
        }.format(priceMicros / 1_000_000.0)

    /** The price of one month when [priceMicros] buys [intervalInMonths] months (at least one). */
    fun formatPerMonth(intervalInMonths: Int, currencyCode: String, priceMicros: Long): String =
        formatPrice(currencyCode, priceMicros / intervalInMonths.coerceAtLeast(1))
}

/*
 * Helpers for product price text and a step-line indicator. One maps a billing interval in months
 * to a formatted price string, one switches text between highlighted and plain styling, and one
 * styles a line segment according to its LineAppearance position.
 */
@file:JvmName("PriceAndLineBindingsKt")

package app.ui.bindings

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.application.xeropan.R
import app.di.analytics.LineAppearance

fun getPriceWithInterval(price: String, interval: Int, strict: Boolean, context: Context): String {
    return when (interval) {
        1 ->  context.getString(R.string.product_price_with_interval_monthly, price)
        3 -> context.getString(R.string.product_price_with_interval_3_months, price)
        6 -> context.getString(R.string.product_price_with_interval_6_months, price)
        12 -> context.getString(R.string.product_price_with_interval_yearly, price)
        else -> {
            // Intervals other than 1, 3, 6 or 12 months throw when strict is true; otherwise they
            // use the lifetime format. For example, interval 24 with strict false gives the
            // lifetime string.
            if(strict) {
                throw IllegalArgumentException("Invalid interval at product price!")
            }
            context.getString(R.string.product_price_with_interval_lifetime, price)
        }
    }
}

fun setTextHighlighted(view: TextView, highlighted: Boolean) {
    val context = view.context
    val textColor = ContextCompat.getColor(context, if (highlighted) R.color.accent_800 else R.color.grey_500)
    view.setTextColor(textColor)
    // Highlighted text uses the accent colour at 0.7 alpha, while plain text is grey and fully
    // opaque.
    view.alpha = if (highlighted) 0.7f else 1f
}

fun setLineAppearance(view: View, lineAppearance: LineAppearance) {
    val context = view.context
    // Any other LineAppearance value leaves the background exactly as it was.
    when (lineAppearance) {
        LineAppearance.START -> {
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        }
        LineAppearance.MIDDLE_UNFILLED -> {
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.accent_100))
        }
        LineAppearance.MIDDLE_FILLED -> {
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.accent_600))
        }
        LineAppearance.END -> {
            // END replaces the whole background with a drawable instead of a solid colour.
            view.background = ContextCompat.getDrawable(context, R.drawable.ic_trial_explainer_line_end)
        }
        else -> {
        }
    }
}

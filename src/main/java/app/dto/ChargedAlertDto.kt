/*
 * Carries the product name, analytics key, ISO currency code and Double price that JSON sends for
 * a charged alert.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class ChargedAlertDto(
    @SerializedName("product_name") val productName: String,
    @SerializedName("product_analytic_key") val analyticKey: String,
    @SerializedName("product_currency_iso_code") val currencyCode: String,
    @SerializedName("product_price") val price: Double
)

/*
 * Carries the single product_code string of a sales reply, empty when the key is absent.
 */
package app.billing.dto

import com.google.gson.annotations.SerializedName

data class ProductSalesDto(
    @SerializedName("product_code")
    private var productCode: String = ""
) {

    fun getProductCode(): String {
        return productCode
    }
}

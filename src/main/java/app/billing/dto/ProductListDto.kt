/*
 * Wraps a catalogue reply: a product list, an optional separate family product, and a provider
 * string that no getter exposes.
 */
package app.billing.dto

import com.google.gson.annotations.SerializedName

data class ProductListDto(
    @SerializedName("family_product")
    private var familyProduct: ProductInfoDto?= null,
    @SerializedName("provider")
    private var provider: String = "",
    @SerializedName("products")
    private var productInfoList: List<ProductInfoDto> = listOf()
) {

    /**
     * Null when the family_product key is absent or null.
     */
    fun getFamilyProduct(): ProductInfoDto? {
        return familyProduct
    }

    /**
     * Empty rather than null when the products key is missing.
     */
    fun getProductInfoList(): List<ProductInfoDto> {
        return productInfoList
    }

}

/*
 * Describes one purchasable product parsed by Gson, mapping snake_case JSON keys to private fields
 * that are read only through getters. Every field has a default, so a missing key leaves an empty
 * string, zero, false or null.
 */
package app.billing.dto

import com.google.gson.annotations.SerializedName

data class ProductInfoDto(
    @SerializedName("playstore_id")
    private var id: String = "",
    @SerializedName("name")
    private var name: String = "",
    @SerializedName("best_deal")
    private var isBestDeal: Boolean = false,
    @SerializedName("renew_month_period")
    private var intervalInMonths: Int = 0,
    @SerializedName("best_deal_label")
    private var highlightedLabel: String = "",
    @SerializedName("discount_percentage")
    private var discountPercentage: Int = 0,
    @SerializedName("discounted_product_playstore_id")
    private var discountedProductId: String? = null,
    @SerializedName("subscription")
    private var isSubscription: Boolean = false,
    @SerializedName("special_deal")
    private var isSpecialDeal: Boolean = false,
    @SerializedName("has_trial_period")
    private var hasTrialPeriod: Boolean = false
) {
    /**
     * A whole-number percentage; its default of 0 looks the same as an explicit zero discount.
     */
    fun getDiscountPercentage(): Int {
        return discountPercentage
    }

    /**
     * Null unless the JSON names another store product id as the discounted variant.
     */
    fun getDiscountedProductId(): String? {
        return discountedProductId
    }

    fun hasTrialPeriod(): Boolean {
        return hasTrialPeriod
    }

    fun getHighlightedLabel(): String {
        return highlightedLabel
    }

    /**
     * Comes from the playstore_id key, not from a key named id.
     */
    fun getId(): String {
        return id
    }

    /**
     * Comes from renew_month_period and stays 0 when absent, so callers dividing by it must guard
     * that case.
     */
    fun getIntervalInMonths(): Int {
        return intervalInMonths
    }

    fun getName(): String {
        return name
    }

    fun isBestDeal(): Boolean {
        return isBestDeal
    }

    fun isSpecialDeal(): Boolean {
        return isSpecialDeal
    }

    fun isSubscription(): Boolean {
        return isSubscription
    }
}

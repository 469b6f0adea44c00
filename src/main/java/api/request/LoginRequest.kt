/*
 * Gson body for a provider-based login, carrying three consent flags plus an optional access
 * token, device token, account-change flag, trial flag and coupon. Several property names differ
 * from their wire keys, so any change must keep the SerializedName values.
 */
package api.request

import com.google.gson.annotations.SerializedName

/**
 * androidId goes out as advertising_token and currentLanguageCode as country_code.
 */
data class LoginRequest(
    @SerializedName("provider")
    private val provider: String,
    @SerializedName("access_token")
    private val accessToken: String?,
    @SerializedName("device_token")
    private val deviceToken: String?,
    @SerializedName("advertising_token")
    private val androidId: String,
    @SerializedName("country_code")
    private val currentLanguageCode: String,
    @SerializedName("opt_in_system")
    private val isTacAndPpAccepted: Boolean,
    @SerializedName("opt_in_marketing")
    private val isMarketingConsentAccepted: Boolean,
    @SerializedName("opt_in_analytics")
    private val isAnalyticalConsentAccepted: Boolean,
    @SerializedName("change_account")
    private val changeProfile: Boolean?,
    @SerializedName("was_trial_before")
    private val wasTrialBefore: Boolean?,
    @SerializedName("coupon_code")
    private val promotionCode: String?
)

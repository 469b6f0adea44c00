package api.request

import com.belriria.student.model.user.AuthenticationProvider
import com.google.gson.annotations.SerializedName

/**
 * Login/registration body sent to the login endpoint. The access token is the provider's OAuth
 * token, or the e-mail address when there is none; unset (null) fields are left out.
 */
data class RegisterRequest(
    @SerializedName("email") val email: String? = null,
    @SerializedName("provider") val provider: AuthenticationProvider,
    @SerializedName("access_token") val oAuthToken: String? = email,
    @SerializedName("opt_in_system") val privacyPolicyConsent: Boolean? = null,
    @SerializedName("country_code") val targetLanguage: String? = null,
    @SerializedName("advertising_token") val deviceId: String? = null,
    @SerializedName("device_name") val deviceName: String? = null,
    @SerializedName("opt_in_analytics") val analyticalConsent: Boolean? = null,
    @SerializedName("opt_in_marketing") val marketingConsent: Boolean? = null,
    @SerializedName("eligible_for_deferred_invites") val eligibleForDeferredInvites: Boolean? = null,
    @SerializedName("invite_code") val inviteCode: String? = null,
    @SerializedName("is_anonymous") val isAnonymous: Boolean? = null,
)

/*
 * Maps the user object from JSON with Gson. It holds account ids, the language pair, opt-in and
 * membership flags, name and token, plus nested DTOs for level, settings, subscription state,
 * coupon result, classroom info, A/B info and current level details. Nullable types mark values
 * that may come as null, such as email, the social ids, token, settings and registration status.
 */
package app.dto

import com.google.gson.annotations.SerializedName
import teacher.ClassroomInfoDto

/**
 * Several Kotlin names differ from their JSON keys: learned_language_code becomes
 * targetLanguageCode, language_code becomes sourceLanguageCode, current_island becomes
 * currentLevel and coupon_user becomes promotionCode. A property can be renamed without changing
 * the wire format as long as its annotation string stays as it is.
 */
data class UserDto(
    @SerializedName("id") val id: Long,
    @SerializedName("invitation_code") val invitationCode: String,
    @SerializedName("learned_language_code") val targetLanguageCode: String,
    @SerializedName("language_code") val sourceLanguageCode: String,
    @SerializedName("email") val email: String?,
    @SerializedName("registration_date") val registrationDate: String,
    @SerializedName("profile_image_url") val profileImageUri: String,
    @SerializedName("level") val level: UserLevelDto,
    @SerializedName("apple_id") val appleId: String?,
    @SerializedName("google_plus_id") val googleId: String?,
    @SerializedName("facebook_id") val facebookId: String?,
    @SerializedName("token") val token: String?,
    @SerializedName("user_settings") val userSettings: UserSettingsDto?,
    @SerializedName("registration_status") val registrationStatus: String?,
    @SerializedName("opt_in_system") val optInSystem: Boolean,
    @SerializedName("opt_in_marketing") val optInMarketing: Boolean,
    @SerializedName("opt_in_analytics") val optInAnalytics: Boolean,
    @SerializedName("user_level") val userLevel: Int?,
    @SerializedName("is_dkt_member") val isDktMember: Boolean,
    @SerializedName("is_kozig_member") val isPublicAdministrationMember: Boolean,
    @SerializedName("is_classroom_member") val isClassroomMember: Boolean,
    @SerializedName("name") val fullName: String,
    @SerializedName("state") val subscriptionState: SubscriptionStateDto,
    @SerializedName("coupon_user") val promotionCode: PromotionCodeResultDto?,
    @SerializedName("classroom_info") val classroomInfo: ClassroomInfoDto,
    @SerializedName("current_island") val currentLevel: Int,
    @SerializedName("ab_info") val abInfo: AbInfoDto,
    @SerializedName("current_island_name_details") val currentLevelDetails: LevelNameDetailsDto
)

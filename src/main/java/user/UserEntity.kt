/*
 * Holds one user's account identity, language pair, consent and membership flags, level and
 * subscription data as an immutable record. loginProviders turns the non-null external sign-in ids
 * into provider labels. withClientId copies every field and swaps in only the client id.
 */
package user

import com.belriria.student.model.billing.PromotionCodeResult
import com.belriria.student.model.user.LevelNameDetails
import com.belriria.student.model.user.SubscriptionState
import com.belriria.student.model.user.UserLevel

/**
 * The data-class equals, hashCode and copy cover only constructor properties, so the derived
 * loginProviders plays no part in equality.
 */
data class UserEntity(
    val id: Long,
    val clientId: Long,
    val invitationCode: String,
    val targetLanguageCode: String?,
    val sourceLanguageCode: String?,
    val email: String?,
    val registrationDate: String?,
    val appleId: String?,
    val googleId: String?,
    val facebookId: String?,
    val token: String?,
    val isRegistered: Boolean,
    val isTacAccepted: Boolean,
    val isPpAccepted: Boolean,
    val isMarketingConsentAccepted: Boolean,
    val isAnalyticalConsentAccepted: Boolean,
    val userLevel: Int?,
    val isDktMember: Boolean,
    val isPublicAdministrationMember: Boolean,
    val onboardingLessonId: Long?,
    val profileImageUri: String,
    val isClassroomMember: Boolean,
    val fullName: String,
    val isPro: Boolean,
    val isNeedToShowChangeName: Boolean,
    val level: UserLevel,
    val currentLevel: Int,
    val currentLevelNameDetails: LevelNameDetails,
    val subscriptionState: SubscriptionState,
    val promotionCode: PromotionCodeResult?,
) {
    /**
     * Recomputed on each access in a fixed order (google, facebook, apple). For example, googleId
     * null, facebookId null and appleId set gives ["apple"]. If all three are null, the list is
     * empty. Only null is checked, so an empty id string still counts as a provider.
     */
    val loginProviders: List<String>
        get() = listOfNotNull(
            googleId?.let { "google" },
            facebookId?.let { "facebook" },
            appleId?.let { "apple" })

    /**
     * Gives the same result as copy(clientId = clientId). A new constructor parameter must also be
     * passed here, or the call either fails to compile or quietly takes that parameter's default
     * value.
     */
    fun withClientId(
        clientId: Long
    ) = UserEntity(
        id = id,
        clientId = clientId,
        invitationCode = invitationCode,
        targetLanguageCode = targetLanguageCode,
        sourceLanguageCode = sourceLanguageCode,
        email = email,
        registrationDate = registrationDate,
        appleId = appleId,
        googleId = googleId,
        facebookId = facebookId,
        token = token,
        isRegistered = isRegistered,
        isTacAccepted = isTacAccepted,
        isPpAccepted = isPpAccepted,
        isMarketingConsentAccepted = isMarketingConsentAccepted,
        isAnalyticalConsentAccepted = isAnalyticalConsentAccepted,
        userLevel = userLevel,
        isDktMember = isDktMember,
        isPublicAdministrationMember = isPublicAdministrationMember,
        onboardingLessonId = onboardingLessonId,
        profileImageUri = profileImageUri,
        isClassroomMember = isClassroomMember,
        fullName = fullName,
        isPro = isPro,
        isNeedToShowChangeName = isNeedToShowChangeName,
        level = level,
        currentLevel = currentLevel,
        currentLevelNameDetails = currentLevelNameDetails,
        subscriptionState = subscriptionState,
        promotionCode = promotionCode,
    )
}

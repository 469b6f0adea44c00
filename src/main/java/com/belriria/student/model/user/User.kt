/*
 * Holds one user's account, consent, level and subscription data as an immutable value. It derives
 * from that data the sign-in provider, the terms variant, the onboarding and consent states and a
 * support email resource. It also flattens the value into an Android Parcel and rebuilds it from
 * one. writeToParcel and CREATOR.createFromParcel must walk the fields in the same order. Booleans
 * travel as 1/0 ints, and each nullable number or nested object is preceded by a 1/0 presence
 * flag.
 */
package com.belriria.student.model.user

import android.os.Parcel
import android.os.Parcelable

import com.application.xeropan.R
import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsType
import com.belriria.student.model.billing.PromotionCodeResult
import com.belriria.student.model.core.SourceLanguage
import com.belriria.student.model.core.TargetLanguage

data class User(
    val id: Long = 0,
    val clientId: Long = 0,
    val invitationCode: String = "",
    val email: String? = null,
    val registrationDate: String? = null,
    val appleId: String? = null,
    val googleId: String? = null,
    val facebookId: String? = null,
    val token: String? = null,
    val isTacAccepted: Boolean = false,
    val isPpAccepted: Boolean = false,
    val isMarketingConsentAccepted: Boolean = false,
    val isAnalyticalConsentAccepted: Boolean = false,
    val profileImageUri: String = "",
    val level: UserLevel = UserLevel(0, 0, null, 0, 0, 0f),
    val isRegistered: Boolean = false,
    val userLevel: Int? = null,
    val isDktMember: Boolean,
    val isPublicAdministrationMember: Boolean,
    val isClassroomMember: Boolean,
    val fullName: String,
    val isPro: Boolean,
    val isNeedToShowChangeNameScreen: Boolean,
    val currentLevel: Int,
    val onboardingLessonId: Long? = null,
    val currentLevelNameDetails: LevelNameDetails,
    val subscriptionState: SubscriptionState,
    val promotionCode: PromotionCodeResult? = null,
    val sourceLanguage: SourceLanguage? = null,
    val targetLanguage: TargetLanguage? = null,
    val lessonsStatistics: app.zenreria.ZenreRiaStatisticsDto? = null, val salesInfo: app.billing.dto.TimerSalesInfoDto = app.billing.dto.TimerSalesInfoDto(),
) : Parcelable {
    /**
     * The branches are checked top to bottom, so the first match wins: a DKT member who also has a
     * facebookId is still DKT, and a user with both facebookId and googleId counts as FACEBOOK.
     */
    val authProvider: AuthenticationProvider
        get() = when {
            isDktMember -> AuthenticationProvider.DKT
            facebookId != null -> AuthenticationProvider.FACEBOOK
            googleId != null -> AuthenticationProvider.GOOGLE
            appleId != null -> AuthenticationProvider.APPLE
            else -> AuthenticationProvider.TRIAL
        }

    /**
     * Falls back to false when the payment has no product or the product's flag is null.
     */
    val hasTrialPeriod: Boolean get() = subscriptionState.payment.product?.hasTrialPeriod ?: false

    val termsAndConditionsType: TermsAndConditionsType
        get() {
            return if (isPublicAdministrationMember) {
                TermsAndConditionsType.PUBLIC_ADMINISTRATION
            } else TermsAndConditionsType.B2C
        }

    /**
     * Needs both a completed registration and a non-null userLevel, so a registered user with no
     * userLevel yet is still treated as mid-onboarding.
     */
    val isOnboardingFinished: Boolean
        get() = isRegistered && userLevel != null

    val isTermsAndConditionsAccepted: Boolean get() = isTacAccepted && isPpAccepted

    /**
     * True in exactly the cases where authProvider falls through to TRIAL: no social id and not a
     * DKT member.
     */
    val isUnknownTimeTraveller: Boolean
        get() = facebookId == null
                && googleId == null
                && appleId == null
                && isDktMember.not()

    /**
     * Returns a string resource id, checked in order: public administration (by membership or by a
     * passed token), then DKT, then lesson-specific, then general. For example, a DKT member
     * calling with lessonId = 5 still gets the DKT address, because that branch comes first.
     */
    fun getUserSupportEmailRes(
        lessonId: Long? = null,
        publicAdministrationAuthToken: String? = null,
    ) = when {
        isPublicAdministrationMember || publicAdministrationAuthToken != null -> {
            R.string.support_public_administration_email_address
        }

        isDktMember -> {
            R.string.support_dkt_email_address
        }

        lessonId != null -> {
            R.string.support_lesson_email_address
        }

        else -> {
            R.string.support_email_address
        }
    }

    /**
     * The write order here is the exact read order in CREATOR, so adding or moving a field means
     * changing both places together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(clientId)
        // invitationCode, profileImageUri and fullName are non-null, so the reader unwraps them
        // with !!.
        parcel.writeString(invitationCode)
        parcel.writeString(email)
        parcel.writeString(registrationDate)
        parcel.writeString(appleId)
        parcel.writeString(googleId)
        parcel.writeString(facebookId)
        parcel.writeString(token)
        parcel.writeInt(if (isTacAccepted) 1 else 0)
        parcel.writeInt(if (isPpAccepted) 1 else 0)
        parcel.writeInt(if (isMarketingConsentAccepted) 1 else 0)
        parcel.writeInt(if (isAnalyticalConsentAccepted) 1 else 0)
        parcel.writeString(profileImageUri)
        // Nested objects write their fields inline at this point in the stream, and the reader
        // calls the matching CREATOR at the same position.
        level.writeToParcel(parcel, flags)
        parcel.writeInt(if (isRegistered) 1 else 0)
        // A presence flag comes before the value. For example, userLevel = 3 writes 1 and then 3,
        // while null writes only 0, so the reader reads the value only after seeing a non-zero
        // flag.
        if (userLevel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userLevel)
        }
        parcel.writeInt(if (isDktMember) 1 else 0)
        parcel.writeInt(if (isPublicAdministrationMember) 1 else 0)
        parcel.writeInt(if (isClassroomMember) 1 else 0)
        parcel.writeString(fullName)
        parcel.writeInt(if (isPro) 1 else 0)
        parcel.writeInt(if (isNeedToShowChangeNameScreen) 1 else 0)
        parcel.writeInt(currentLevel)
        if (onboardingLessonId != null) {
            parcel.writeInt(1)
            parcel.writeLong(onboardingLessonId)
        } else {
            parcel.writeInt(0)
        }
        currentLevelNameDetails.writeToParcel(parcel, flags)
        subscriptionState.writeToParcel(parcel, flags)

        // The optional nested objects below use the same 1/0 presence flag, followed by the
        // object's own fields only when it is present.
        if (promotionCode != null) {
            parcel.writeInt(1)
            promotionCode.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        if (sourceLanguage != null) {
            parcel.writeInt(1)
            sourceLanguage.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        if (targetLanguage != null) {
            parcel.writeInt(1)
            targetLanguage.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User {
                // Arguments are read positionally in the order writeToParcel produced them, so a
                // field read out of order shifts every later read. Thirty arguments are passed,
                // which leaves lessonsStatistics and salesInfo at their default values.
                return User(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    UserLevel.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    LevelNameDetails.CREATOR.createFromParcel(parcel),
                    SubscriptionState.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else PromotionCodeResult.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else SourceLanguage.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else TargetLanguage.CREATOR.createFromParcel(parcel)
                )
            }

            // Builds the array type the Parcelable framework asks for, with every slot starting as
            // null.
            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }
    }
}

package com.belriria.student.feature.onboarding.third_party_login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Where the third-party login sheet was opened from; it picks the sheet's texts. */
sealed class ThirdPartyLoginType : Parcelable {
    @Parcelize
    data object Welcome : ThirdPartyLoginType()

    @Parcelize
    data object StudyPlan : ThirdPartyLoginType()

    @Parcelize
    data class BranoLor(val type: BranoLorType) : ThirdPartyLoginType()

    /** How the pro welcome screen grants access. */
    enum class BranoLorType { TRIAL, NO_TRIAL, COUPON }
}

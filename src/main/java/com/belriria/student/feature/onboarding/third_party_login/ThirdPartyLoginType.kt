/*
 * Parcelable so that the opening context survives being passed as an argument and restored;
 * @Parcelize writes the parcel code for each case.
 */
package com.belriria.student.feature.onboarding.third_party_login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where the third-party login sheet was opened from; it picks the sheet's title and text and
 * whether it can be dismissed. BranoLor carries how the user got pro access.
 */
sealed class ThirdPartyLoginType : Parcelable {
    @Parcelize
    data object Welcome : ThirdPartyLoginType()

    @Parcelize
    data object StudyPlan : ThirdPartyLoginType()

    /**
     * The only case that carries data, so two BranoLor values are equal only when their types
     * match.
     */
    @Parcelize
    data class BranoLor(val type: BranoLorType) : ThirdPartyLoginType()

    /** How the pro access shown on the BranoLor screen was activated. */
    enum class BranoLorType {
        TRIAL,
        NO_TRIAL,
        COUPON
    }
}

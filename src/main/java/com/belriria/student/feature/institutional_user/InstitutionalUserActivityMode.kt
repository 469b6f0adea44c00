/*
 * Being Parcelable, one mode can be put into the activity's Intent; each subclass carries only
 * what its flow needs, such as the two public administration tokens.
 */
package com.belriria.student.feature.institutional_user

import android.os.Parcelable
import com.belriria.student.feature.institutional_user.institutional_login.DktLoginRequirement
import kotlinx.parcelize.Parcelize

/**
 * What the institutional user activity is opened for: a login into the institutional (DKT)
 * account from a consumer account, the public administration login or its error, or the
 * offboarding notice (DktOffboarding) with its texts.
 */
sealed class InstitutionalUserActivityMode : Parcelable {
    @Parcelize
    data class B2cToDktLogin(
        val dktLoginRequirement: DktLoginRequirement,
        val isPro: Boolean
    ) : InstitutionalUserActivityMode()

    @Parcelize
    data class PublicAdministrationLogin(
        val publicAdministrationAuthToken: String,
        val pollToken: String
    ) : InstitutionalUserActivityMode()

    /**
     * Both fields may be null, so an error mode can be built without a token or without a cause.
     */
    @Parcelize
    data class PublicAdministrationError(
        val publicAdministrationAuthToken: String?,
        val throwable: Throwable?
    ) : InstitutionalUserActivityMode()

    @Parcelize
    data class DktOffboarding(
        val title: String,
        val description: String,
        val primaryButtonLabel: String,
        val secondaryButtonLabel: String
    ) : InstitutionalUserActivityMode()
}

package com.belriria.student.feature.institutional_user.institutional_login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The step the institutional login screen shows. */
sealed class InstitutionalLoginStep : Parcelable {
    @Parcelize data object B2cToDktLogin : InstitutionalLoginStep()
    @Parcelize data object B2cToDktLoginSuccessLoggedInUser : InstitutionalLoginStep()
    @Parcelize data object B2cToDktLoginSuccessTrialUser : InstitutionalLoginStep()
    @Parcelize data object CancelSubscription : InstitutionalLoginStep()
    @Parcelize data object CancelSubscriptionSuccess : InstitutionalLoginStep()
    @Parcelize data object CancelSubscriptionReadFaqAgain : InstitutionalLoginStep()
    @Parcelize data object CancelSubscriptionError : InstitutionalLoginStep()
    @Parcelize data object PublicAdministrationLoginVerification : InstitutionalLoginStep()
    @Parcelize data object PublicAdministrationAuthSuccess : InstitutionalLoginStep()
    @Parcelize data class PublicAdministrationAuthError(val throwable: Throwable?) : InstitutionalLoginStep()
}

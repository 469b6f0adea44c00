/*
 * Each subclass fixes the resource ids of one step's texts in its constructor call, so a screen
 * can render any step the same way from the four fields plus description. The data objects are
 * single Parcelable instances. Only PublicAdministrationAuthError carries data, its throwable, and
 * it overrides description to show the error's message instead of a resource.
 */
package com.belriria.student.feature.institutional_user.institutional_login

import android.os.Parcelable
import com.application.xeropan.R
import kotlinx.parcelize.Parcelize

/**
 * The step the institutional login screen shows, with its texts: title, description (a resource
 * or, for an error, the error's message), the primary label (formatted with the organisation's
 * name) and an optional secondary label.
 */
sealed class InstitutionalLoginStep(
    val titleRes: Int,
    val descriptionRes: Int?,
    val primaryButtonLabel: Int,
    val secondaryButtonLabel: Int?,
) : Parcelable {
    /**
     * Null for every step except the error step. A screen falls back to descriptionRes, and may
     * find both null, as with PublicAdministrationAuthSuccess.
     */
    open val description: String? get() = null

    @Parcelize data object B2cToDktLogin : InstitutionalLoginStep(
        R.string.institutional_step_b2c_to_dkt_login_title, R.string.institutional_step_b2c_to_dkt_login_description,
        R.string.institutional_step_b2c_to_dkt_login_primary, R.string.institutional_step_not_now)

    @Parcelize data object B2cToDktLoginSuccessLoggedInUser : InstitutionalLoginStep(
        R.string.institutional_step_success_title, R.string.institutional_step_success_logged_in_description,
        R.string.institutional_step_continue, null)

    @Parcelize data object B2cToDktLoginSuccessTrialUser : InstitutionalLoginStep(
        R.string.institutional_step_success_title, R.string.institutional_step_success_trial_description,
        R.string.institutional_step_continue, null)

    @Parcelize data object CancelSubscription : InstitutionalLoginStep(
        R.string.institutional_step_cancel_subscription_title, R.string.institutional_step_cancel_subscription_description,
        R.string.institutional_step_cancel_subscription_primary, R.string.institutional_step_keep_subscription)

    @Parcelize data object CancelSubscriptionSuccess : InstitutionalLoginStep(
        R.string.institutional_step_cancel_subscription_success_title, R.string.institutional_step_cancel_subscription_success_description,
        R.string.institutional_step_done, null)

    /**
     * Reuses the done label of CancelSubscriptionSuccess and adds a read-again button as its
     * secondary label.
     */
    @Parcelize data object CancelSubscriptionReadFaqAgain : InstitutionalLoginStep(
        R.string.institutional_step_cancel_subscription_faq_again_title, R.string.institutional_step_cancel_subscription_faq_again_description,
        R.string.institutional_step_done, R.string.institutional_step_read_again)

    @Parcelize data object CancelSubscriptionError : InstitutionalLoginStep(
        R.string.institutional_step_cancel_subscription_error_title, R.string.institutional_step_cancel_subscription_error_description,
        R.string.institutional_step_open_guide, R.string.institutional_step_not_now)

    @Parcelize data object PublicAdministrationLoginVerification : InstitutionalLoginStep(
        R.string.institutional_step_verification_title, R.string.institutional_step_verification_description,
        R.string.institutional_step_resend, null)

    @Parcelize data object PublicAdministrationAuthSuccess : InstitutionalLoginStep(
        R.string.institutional_step_auth_success_title, null,
        R.string.institutional_step_continue, null)

    /**
     * The throwable is parcelled along with the step, written as Serializable.
     */
    @Parcelize data class PublicAdministrationAuthError(val throwable: Throwable?) : InstitutionalLoginStep(
        R.string.institutional_step_auth_error_title, null,
        R.string.institutional_step_contact_support, R.string.institutional_step_close) {
        // Null when there is no throwable or it has no message; for example, an
        // IOException("timeout") gives "timeout".
        override val description: String?
            get() = throwable?.message
    }
}

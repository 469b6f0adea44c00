/*
 * One-off commands a login screen reacts to. Because the hierarchy is sealed, a when over it can
 * be exhaustive without an else branch. Only the navigation and FAQ cases carry data; the rest are
 * singletons.
 */
package com.belriria.student.feature.institutional_user.institutional_login

sealed class InstitutionalLoginAction {
    /**
     * Only step and isPro must be given; every other field defaults to null when omitted.
     */
    data class NavigateToNextStep(
        val step: InstitutionalLoginStep,
        val isPro: Boolean,
        val dktLoginRequirement: DktLoginRequirement? = null,
        val cancelSubscriptionFaqType: CancelSubscriptionFaqType? = null,
        val b2cUserInvitationCode: String? = null,
        val publicAdministrationAuthToken: String? = null,
        val publicAdministrationPollToken: String? = null,
    ) : InstitutionalLoginAction()

    data class OpenCancelSubscriptionFaq(val faqType: CancelSubscriptionFaqType) : InstitutionalLoginAction()
    /**
     * Same payload as OpenCancelSubscriptionFaq but a distinct type, so a receiver can tell a
     * repeat opening from the first.
     */
    data class OpenCancelSubscriptionFaqAgain(val faqType: CancelSubscriptionFaqType) :
        InstitutionalLoginAction()

    data object SetResultToContinueWithNewDktUserAndClose : InstitutionalLoginAction()

    data object RestartApplication : InstitutionalLoginAction()

    data object Close : InstitutionalLoginAction()

    data object SetResultToKeepOldUserAndClose : InstitutionalLoginAction()

    data object NavigateToDashboard : InstitutionalLoginAction()

    data object NavigateToDktLogin : InstitutionalLoginAction()

    /** No DKT login yet: the login screen is opened first. */
    data object NeedToLogin : InstitutionalLoginAction()
}

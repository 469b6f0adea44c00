/*
 * OnboardingActivity handles each action in a when over this sealed class, which must cover every
 * subclass. Objects carry no data, and classes carry what the target needs, such as a lesson or a
 * terms type.
 */
package com.belriria.student.feature.onboarding

import com.belriria.student.feature.deeplink.model.DeeplinkAction
import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsType
import com.belriria.student.model.learning.lesson.Lesson

/** Where OnboardingActivity goes next, as decided by its view model. */
sealed class OnboardingAction {
    /** No stored token, or onboarding not finished: the onboarding graph (Welcome first). */
    data object NavigateToDefault : OnboardingAction()
    data object OpenDashboard : OnboardingAction()
    data object OpenProPurchase : OnboardingAction()
    data object OpenDiscountPurchase : OnboardingAction()
    data object RequestNotificationPermission : OnboardingAction()
    data class ShowTermsAndConditions(val type: TermsAndConditionsType) : OnboardingAction()
    /**
     * The redirect may be null, in which case the activity does nothing with the action.
     */
    data class OpenDktDeeplink(val redirect: DeeplinkAction.DktRedirect?) : OnboardingAction()
    data class OpenGenericLesson(val lesson: Lesson) : OnboardingAction()
}

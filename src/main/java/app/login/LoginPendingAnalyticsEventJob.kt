/*
 * Logs a login-pending analytics event tagged with the screen that matches the view model's
 * current login type.
 */
package app.login

import analytics2.AnalyticsEvent
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginType
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginViewModelImpl

suspend fun ThirdPartyLoginViewModelImpl.setLoginPendingAnalyticsEvent(event: AnalyticsEvent.LoginPending.PendingEvent) {
    // The when has no else branch, so it must cover every login type; a new type will not compile
    // until it is mapped.
    analytics.logEvents(AnalyticsEvent.LoginPending(when (loginTypeFlow.value) {
        ThirdPartyLoginType.Welcome -> AnalyticsEvent.LoginPending.LoginScreen.WELCOME_SCREEN
        ThirdPartyLoginType.StudyPlan -> AnalyticsEvent.LoginPending.LoginScreen.STUDY_PLAN
        is ThirdPartyLoginType.BranoLor -> AnalyticsEvent.LoginPending.LoginScreen.PRO_WELCOME
    }, event))
}

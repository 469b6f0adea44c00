/*
 * A closed set of results, so a when over it can cover every provider and the close case without
 * an else branch.
 */
package com.belriria.student.feature.onboarding.third_party_login

/** What the third-party login sheet hands back: the chosen provider, or a plain close. */
sealed class ThirdPartyLoginAction {
    data object Google : ThirdPartyLoginAction()
    data object Facebook : ThirdPartyLoginAction()
    data object Dkt : ThirdPartyLoginAction()
    data object Close : ThirdPartyLoginAction()
}

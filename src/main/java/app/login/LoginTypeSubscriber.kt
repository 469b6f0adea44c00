/*
 * Keeps the fragment's cancelability in step with the login type: only Welcome can be cancelled.
 */
package app.login

import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginFragment
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginType

suspend fun ThirdPartyLoginFragment.subscribeToLoginType() {
    viewModel.loginTypeFlow.collect {
        isCancelable = it is ThirdPartyLoginType.Welcome
    }
}

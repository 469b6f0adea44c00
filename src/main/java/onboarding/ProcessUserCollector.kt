/*
 * On each signal, checks the stored auth token: a missing or blank one logs an analytics event and
 * opens the next screen, otherwise the user is fetched.
 */
package onboarding

import analytics2.AnalyticsEvent
import com.belriria.student.feature.onboarding.OnboardingViewModelImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class ProcessUserCollector(private val viewModel: OnboardingViewModelImpl) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        handleSourceLanguage()
    }

    private suspend fun handleSourceLanguage() {
        val token = viewModel.appSettingsRepository.authToken.first()
        if (token == null || token.isNullOrBlank()) {
            viewModel.analytics.logEvent(AnalyticsEvent.AuthTokenMissing)
            viewModel.openNextScreen()
        } else {
            // Launched in the view model scope, so emit returns without waiting for getUser.
            viewModel.viewModelScope.launch {
                viewModel.getUser()
            }
        }
    }
}

/*
 * For each emitted user with charged-alert info, runs a settings update job, tracks the alert as
 * shown, and sets the analytics trial flag to false.
 */
package dashboard.learn

import analytics2.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

// (called on the view model)
suspend fun LearnViewModelImpl.checkUserHasChargedAlert() {
    user.filter { it?.subscriptionState?.payment?.chargedAlertInfo != null }
        .collect {
            // Launched in viewModelScope, so the job runs apart from this collector and does not
            // hold up the steps after it.
            viewModelScope.launch {
                ChargeAlertSettingsUpdateJob(this@checkUserHasChargedAlert).execute()
            }
            analytics.track(AnalyticsEvent.ChargedAlertShown)
            appSettingsRepository.setAnalyticsProperties {
                it.copy(isInTrialPeriod = false)
            }
        }
}

/*
 * Screen model for the trial explainer. Each click handler first records an analytics event and
 * then emits a TrialExplainerAction on the action flow, which ActionDispatcher maps to navigation.
 * Opening the screen is logged at construction.
 */
package app.di.analytics

import analytics2.Analytics
import analytics2.AnalyticsEvent
import app.action.ActionFlow
import app.action.ActionFlowFactory
import app.base.BaseViewModelImpl
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository

class TrialExplainerViewModel(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    private val analytics: Analytics
) : BaseViewModelImpl(crashlytics, userRepository), TrialExplainerContract {

    override val actions: ActionFlow<TrialExplainerAction> = ActionFlowFactory.create(this)

    /**
     * Runs on construction, so each new instance logs one screen-opened event.
     */
    init {
        analytics.track(AnalyticsEvent.TrialScreenOpened)
    }

    override fun onShopClicked() {
        analytics.track(AnalyticsEvent.TrialScreenButtonClicked(AnalyticsEvent.TrialScreenButtonClicked.Button.TRIAL_SCREEN_CTA))
        actions.emit(TrialExplainerAction.NavigateToShop)
    }

    override fun onBackClicked() {
        analytics.track(AnalyticsEvent.TrialScreenButtonClicked(AnalyticsEvent.TrialScreenButtonClicked.Button.TRIAL_SCREEN_CLOSE))
        actions.emit(TrialExplainerAction.NavigateBack)
    }

    /**
     * Logs the same close button as onBackClicked and differs only in the action it emits: Close
     * finishes the activity instead of navigating up.
     */
    override fun onCloseClicked() {
        analytics.track(AnalyticsEvent.TrialScreenButtonClicked(AnalyticsEvent.TrialScreenButtonClicked.Button.TRIAL_SCREEN_CLOSE))
        actions.emit(TrialExplainerAction.Close)
    }
}

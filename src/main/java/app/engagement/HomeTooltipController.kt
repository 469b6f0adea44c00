/*
 * Funnels the learn screen's lifecycle events, incoming startup and deeplink actions and
 * tooltip-shown reports into one controller, whose decisions come back as values on a single Flow.
 */
package app.engagement

import com.belriria.student.feature.dashboard.user_engagement_controller.UserEngagementAction
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import com.belriria.student.feature.onboarding.StartupAction
import kotlinx.coroutines.flow.Flow

/**
 * Decides what the learn screen shows on its own: startup and deeplink actions, notifications and
 * the home tooltip flows.
 */
interface HomeTooltipController {
    /**
     * Collect this to receive what the screen should show; the other members only feed events in
     * and return nothing.
     */
    val userEngagementActions: Flow<UserEngagementAction>

    fun startLessonFlow()

    fun onDeeplinkReceived(deeplinkAction: DeeplinkAction)

    fun onLearnScreenAppeared()

    fun onLessonScreenClosed()

    fun onLessonProgressUpdated(starsCount: Int, nextLessonToContinueWithIndex: Int?)

    fun onDashboardResumed()

    fun onStartupAction(startupAction: StartupAction)

    /** The home components tooltips were shown. */
    fun onLevelTooltipShown()

    /** The home progress tooltips were shown. */
    fun onProgressTooltipShown()

    /** The home update components tooltips were shown. */
    fun onTabTooltipShown()
}

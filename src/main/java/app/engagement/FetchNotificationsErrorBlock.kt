/*
 * Sets up error handling for fetching notifications, registering a retry and a per-error handler
 * on the builder the controller passes in.
 */
package app.engagement

import com.belriria.student.feature.dashboard.user_engagement_controller.UserEngagementControllerImpl as UserEngagementController
import app.base.BaseViewModelImpl

class FetchNotificationsErrorBlock(
    private val controller: UserEngagementController
) : (BaseViewModelImpl.ProcessErrorsBuilder<*>) -> Unit {

    override fun invoke(processErrors: BaseViewModelImpl.ProcessErrorsBuilder<*>) {
        processErrors.setRetry(
            id = "getNotifications"
        ) {
            controller.collectNotifications()
        }
        // On each error the notifications flag is still set to true, so a failed fetch does not
        // keep the tooltip start conditions from ever being met; the lambda then returns false.
        processErrors.setOnEach { _, _ ->
            controller.tooltipStartConditions.value =
                controller.tooltipStartConditions.value.copy(
                    notificationsFetched = true
                )
            false
        }
    }
}

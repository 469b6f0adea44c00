/*
 * Each subclass carries only the data its dialog, screen or tooltip needs. Actions without data
 * are data objects, so they compare equal by type alone. The data classes compare by their fields,
 * so two actions with the same values are equal.
 */
package com.belriria.student.feature.dashboard.user_engagement_controller

import com.belriria.student.feature.choice_dialog.ChoiceType
import com.belriria.student.model.billing.sales.SalesMode
import com.belriria.student.model.notification.Notification

/**
 * What the learn screen is asked to show next: a dialog, a screen or a tooltip flow.
 */
sealed class UserEngagementAction {
    data class ShowChoiceDialog(val choiceType: ChoiceType) : UserEngagementAction()

    /**
     * A join can start from a classroom code alone; the invitation token may be null.
     */
    data class OpenClassroomJoin(val classroomCode: String, val invitationToken: String?) : UserEngagementAction()

    data object ShowShop : UserEngagementAction()

    data object ShowPlayStoreSubscriptions : UserEngagementAction()

    /**
     * Carries the offboarding texts ready to show, with separate labels for accepting and
     * declining.
     */
    data class ShowDktOffboarding(
        val title: String,
        val message: String,
        val confirmButtonLabel: String,
        val declineButtonLabel: String,
    ) : UserEngagementAction()

    data class ShowWeekendSale(val salesMode: SalesMode) : UserEngagementAction()

    /**
     * A force update offers only a confirm label, with no decline label.
     */
    data class ShowForceUpdate(val message: String, val confirmButtonLabel: String) : UserEngagementAction()

    data class ShowNotification(val notification: Notification) : UserEngagementAction()

    data object ShowLevelChooser : UserEngagementAction()

    /** The level, streak, section and next-lesson tooltips; the index is the next lesson's row. */
    data class ShowHomeComponentsTooltip(val nextLessonToContinueWithIndex: Int?) : UserEngagementAction()

    /** The stars and practice tab tooltips. */
    data object ShowHomeProgressTooltip : UserEngagementAction()

    /** The updated section and bonus lesson tooltips; the index is the next lesson's row. */
    data class ShowHomeUpdateComponentsTooltip(val nextLessonToContinueWithIndex: Int?) : UserEngagementAction()
}

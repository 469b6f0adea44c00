/*
 * Decides which engagement prompt the home dashboard shows and sends each one as a
 * UserEngagementAction through a single action flow. When the learn screen appears it checks, in
 * order, the marketing consent, the startup action, the deeplink action and then server
 * notifications, and stops at the first that emits something. The startup and deeplink values are
 * held in state flows and replaced with a "nothing" value once handled, so they fire only once. A
 * separate collector started in init runs the tooltip flow whenever both readiness flags in
 * tooltipStartConditions are true. Helper objects such as NotificationsResultHandler are built
 * with this controller as their argument.
 */
package com.belriria.student.feature.dashboard.user_engagement_controller

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModelImpl
import app.classroom.events.ClassroomEventBus
import app.crashlytics.ExceptionRecorder
import app.engagement.FetchNotificationsErrorBlock
import app.engagement.HomeComponentsTooltipFlowUpdater
import app.engagement.HomeProgressTooltipFlowUpdater
import app.engagement.HomeTooltipController
import app.engagement.HomeUpdateComponentsTooltipFlowUpdater
import app.engagement.NotificationsResultHandler
import app.engagement.StartupActionProcessedChecker
import app.action.ActionFlow
import app.action.ActionFlowFactory
import app.notification.NotificationRepository
import app.user.repository.UserRepository
import app.user.settings.SettingKey
import app.user.settings.UserSettingsRepository
import com.belriria.student.feature.choice_dialog.ChoiceType
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import com.belriria.student.feature.onboarding.StartupAction
import com.belriria.student.model.billing.sales.SalesMode
import com.belriria.student.model.notification.Notification
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import menu.NotificationType
import menu.PolicyScope

class UserEngagementControllerImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    private val notificationRepository: NotificationRepository,
    internal val userSettingsRepository: UserSettingsRepository,
    internal val eventBus: ClassroomEventBus,
) : BaseViewModelImpl(crashlytics, userRepository), HomeTooltipController {

    /**
     * Every prompt goes through this flow. emit is called from non-suspending functions such as
     * handleDeeplinkAction, so it cannot suspend here.
     */
    private val actionFlow: ActionFlow<UserEngagementAction> = ActionFlowFactory.create(this)

    override val userEngagementActions: Flow<UserEngagementAction> get() = actionFlow

    /**
     * Set by onLessonProgressUpdated. runTooltipFlow shows the progress tooltip only when this is
     * above zero.
     */
    private var starsCount: Int = 0
    /**
     * Stays null until onDeeplinkReceived. onLearnScreenAppeared suspends until it is non-null.
     */
    private val deeplinkAction = MutableStateFlow<DeeplinkAction?>(null)

    /**
     * Only the first value offered through onStartupAction is kept. After it is handled it becomes
     * StartupAction.Nothing, which is non-null, so later offers are ignored.
     */
    private val startupAction = MutableStateFlow<StartupAction?>(null)

    /**
     * Each flag is set with copy, which leaves the other flag unchanged. The init collector reacts
     * only when both flags are true.
     */
    internal val tooltipStartConditions = MutableStateFlow(TooltipStartConditions())

    /**
     * Null until the first progress update. It is passed unchanged into the components tooltip
     * actions.
     */
    private var nextLessonToContinueWithIndex: Int? = null

    init {
        viewModelScope.launch {
            // The reset write emits (false, false), which the filter drops. Because a state flow
            // conflates, updates made while runTooltipFlow is suspended are seen only as their
            // latest value.
            tooltipStartConditions
                .filter { it.lessonContentLoaded && it.notificationsFetched }
                .collect {
                    // Reset the conditions so the tooltip flow only runs again once both are met anew.
                    tooltipStartConditions.value = TooltipStartConditions()
                    runTooltipFlow()
                }
        }
    }

    override fun startLessonFlow() {
        viewModelScope.launch {
            runLessonStartFlow()
        }
    }

    override fun onDeeplinkReceived(deeplinkAction: DeeplinkAction) {
        this.deeplinkAction.value = deeplinkAction
    }

    override fun onLearnScreenAppeared() {
        viewModelScope.launch {
            // If the consent dialog is shown, nothing else runs on this appearance.
            if (checkMarketingConsent()) return@launch
            // Suspends until onStartupAction has stored a value. For example, with
            // ShowLevelChooser the level chooser is emitted and neither deeplinks nor
            // notifications are checked.
            val startupAction = startupAction.filterNotNull().first()
            if (handleStartupAction(startupAction)) return@launch
            // On a later appearance this returns NothingAction at once. That value falls into the
            // else branch and leads on to notifications.
            val deeplinkAction = deeplinkAction.filterNotNull().first()
            if (handleDeeplinkAction(deeplinkAction)) return@launch
            // Keeps this coroutine busy for as long as the notification flow stays open.
            collectNotifications()
        }
    }

    override fun onLessonScreenClosed() {
        viewModelScope.launch {
            runLessonScreenClosedFlow()
        }
    }

    override fun onLessonProgressUpdated(
        starsCount: Int,
        nextLessonToContinueWithIndex: Int?,
    ) {
        this.nextLessonToContinueWithIndex = nextLessonToContinueWithIndex
        this.starsCount = starsCount
        // Marks only the lesson half of the tooltip conditions as ready.
        tooltipStartConditions.value = tooltipStartConditions.value.copy(lessonContentLoaded = true)
    }

    override fun onDashboardResumed() {
        viewModelScope.launch {
            runDashboardResumedFlow()
        }
    }

    override fun onStartupAction(startupAction: StartupAction) {
        viewModelScope.launch {
            // first() on a state flow returns the current value without waiting, so this acts as a
            // plain null check.
            if (this@UserEngagementControllerImpl.startupAction.first() == null) {
                this@UserEngagementControllerImpl.startupAction.value = startupAction
            }
        }
    }

    /**
     * Returns true when the dialog was emitted. The setting defaults to false, and users whose
     * isDktMember is true never get the dialog.
     */
    private suspend fun checkMarketingConsent(): Boolean {
        val marketingConsentShown = userSettingsRepository.getSetting(SettingKey.CONSENT_MODE_REQUEST_SHOWN, false).first()
        if (!marketingConsentShown && !userRepository.getCurrentUser().isDktMember) {
            actionFlow.emit(UserEngagementAction.ShowChoiceDialog(ChoiceType.MarketingAndAnalyticalConsent))
            return true
        }
        return false
    }

    /**
     * Returns true when an action was emitted. Only the three listed deeplink kinds count.
     */
    private fun handleDeeplinkAction(deeplinkAction: DeeplinkAction): Boolean {
        return when (deeplinkAction) {
            is DeeplinkAction.ClassroomJoin -> {
                actionFlow.emit(
                    UserEngagementAction.OpenClassroomJoin(
                        classroomCode = deeplinkAction.classroomCode,
                        invitationToken = deeplinkAction.invitationToken,
                    )
                )
                true
            }

            is DeeplinkAction.ShopRedirect -> {
                actionFlow.emit(UserEngagementAction.ShowShop)
                true
            }

            is DeeplinkAction.PlayStoreSubscriptionsRedirect -> {
                actionFlow.emit(UserEngagementAction.ShowPlayStoreSubscriptions)
                true
            }

            else -> false
        }.also {
            // Consumes the deeplink so that the next learn-screen appearance does not repeat it.
            if (it) this.deeplinkAction.value = DeeplinkAction.NothingAction
        }
    }

    data class TooltipStartConditions(
        val lessonContentLoaded: Boolean = false,
        val notificationsFetched: Boolean = false,
    )

    /**
     * Maps a notification type to a dedicated action. Any type not listed falls back to a generic
     * ShowNotification.
     */
    internal fun handleNotification(notification: Notification) {
        when (notification.type) {
            // Requires a non-null title and message and at least two buttons. Otherwise the !! or
            // the index access throws.
            NotificationType.DKT_OFFBOARDING -> actionFlow.emit(
                UserEngagementAction.ShowDktOffboarding(
                    title = notification.title!!,
                    message = notification.message!!,
                    confirmButtonLabel = notification.buttons[0].label,
                    declineButtonLabel = notification.buttons[1].label,
                )
            )

            NotificationType.WEEKEND_SALE -> {
                // A null salesInfo emits nothing. Otherwise the notification id is copied into the
                // sales info before it is shown.
                notification
                    .salesInfo
                    ?.copy(notificationId = notification.id)
                    ?.let { info ->
                        actionFlow.emit(UserEngagementAction.ShowWeekendSale(SalesMode.Preloaded(info)))
                    }
            }

            // Requires a non-null message and at least one button. first() throws on an empty
            // list.
            NotificationType.FORCE_UPDATE -> actionFlow.emit(
                UserEngagementAction.ShowForceUpdate(
                    message = notification.message!!,
                    confirmButtonLabel = notification.buttons.first().label,
                )
            )

            else -> actionFlow.emit(UserEngagementAction.ShowNotification(notification))
        }
    }

    private fun handleStartupAction(startupAction: StartupAction): Boolean {
        return when (startupAction) {
            StartupAction.ShowLevelChooser -> {
                actionFlow.emit(UserEngagementAction.ShowLevelChooser)
                true
            }

            StartupAction.ShowClassroomTab -> {
                // Runs in its own coroutine, so true is returned before the classroom tab check
                // finishes.
                viewModelScope.launch {
                    openClassroomTab()
                }
                true
            }

            StartupAction.OpenShop -> {
                actionFlow.emit(UserEngagementAction.ShowShop)
                true
            }
            StartupAction.Nothing -> false
        }.also {
            // Consumes the startup action. Nothing, which is not consumed, returns false and lets
            // deeplinks be checked.
            if (it) this.startupAction.value = StartupAction.Nothing
        }
    }

    private suspend fun runTooltipFlow() {
        // Users with this flag get the components and progress tooltips. Everyone else gets only
        // the update-components tooltip.
        val registeredWithAtLeastAppVersionRequired = userSettingsRepository.getSetting(SettingKey.REGISTERED_WITH_AT_LEAST_APP_VERSION_5, false).first()
        if (registeredWithAtLeastAppVersionRequired) {
            val homeComponentsTooltipFlowShown =
                userSettingsRepository.getSetting(SettingKey.HOME_COMPONENTS_TOOLTIP_FLOW_SHOWN, false).first()
            if (!homeComponentsTooltipFlowShown) {
                // Each tooltip is emitted 500 ms after the check.
                delay(500)
                actionFlow.emit(UserEngagementAction.ShowHomeComponentsTooltip(nextLessonToContinueWithIndex))
                // Only one tooltip is shown per run. For example, with components already shown,
                // progress not shown and starsCount 3, the progress tooltip follows; with
                // starsCount 0, nothing is emitted.
                return
            }
            val homeProgressTooltipFlowShown =
                userSettingsRepository.getSetting(SettingKey.HOME_PROGRESS_TOOLTIP_FLOW_SHOWN, false).first()
            if (!homeProgressTooltipFlowShown && starsCount > 0) {
                delay(500)
                actionFlow.emit(UserEngagementAction.ShowHomeProgressTooltip)
            }
        } else {
            val homeUpdateComponentsTooltipFlowShown =
                userSettingsRepository.getSetting(SettingKey.HOME_UPDATE_COMPONENTS_TOOLTIP_FLOW_SHOWN, false).first()
            if (!homeUpdateComponentsTooltipFlowShown) {
                delay(500)
                actionFlow.emit(UserEngagementAction.ShowHomeUpdateComponentsTooltip(nextLessonToContinueWithIndex))
            }
        }
    }

    internal suspend fun collectNotifications() {
        // The repository flow is wrapped by processErrors with an error block built from this
        // controller.
        processErrors(
            flow = notificationRepository.getNotifications(filter = PolicyScope.ALL),
            configuration = FetchNotificationsErrorBlock(this),
        )
            .collectLatest { result ->
                NotificationsResultHandler(this).invoke(result)
            }
    }

    override fun onLevelTooltipShown() {
        // The `this` passed to invoke is the launched coroutine's scope, not the controller.
        viewModelScope.launch { HomeComponentsTooltipFlowUpdater(this@UserEngagementControllerImpl).invoke(this) }
    }

    override fun onProgressTooltipShown() {
        viewModelScope.launch { HomeProgressTooltipFlowUpdater(this@UserEngagementControllerImpl).invoke(this) }
    }

    override fun onTabTooltipShown() {
        viewModelScope.launch { HomeUpdateComponentsTooltipFlowUpdater(this@UserEngagementControllerImpl).invoke(this) }
    }

    private suspend fun openClassroomTab() {
        // Unlike the tooltip updaters, this checker receives viewModelScope itself.
        StartupActionProcessedChecker(this).invoke(viewModelScope)
    }

    // The bodies of these three flows were not kept; nothing runs for them.
    private suspend fun runLessonStartFlow() = Unit

    private suspend fun runLessonScreenClosedFlow() = Unit

    private suspend fun runDashboardResumedFlow() = Unit
}

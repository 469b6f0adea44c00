/*
 * Holds the in-app message shown on screen and turns taps on its first and second buttons into
 * InAppMessageAction values sent through actions. setInAppMessage fills a StateFlow that starts as
 * null. Each handler waits for the first non-null value, so a tap made before the message is set
 * waits until the message arrives. Each tap also launches a coroutine in the injected scope that
 * marks the notification read, with errors routed through ReadNotificationErrorReporter.
 */
package app.di.notifications

import app.action.ActionFlow
import app.action.ActionFlowFactory
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModelImpl
import app.classroom.events.ClassroomEvent
import app.classroom.events.ClassroomEventBus
import app.crashlytics.ExceptionRecorder
import app.notification.NotificationRepository
import app.user.repository.UserRepository
import com.belriria.student.model.notification.Notification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import menu.MenuAction

class InAppMessageViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    private val coroutineScope: CoroutineScope,
    private val notificationRepository: NotificationRepository,
    private val eventBus: ClassroomEventBus,
) : BaseViewModelImpl(
    crashlytics = crashlytics,
    userRepository = userRepository,
), InAppMessageView {


    override val actions = ActionFlowFactory.create<InAppMessageAction>(this)

    /**
     * Same flow as actions, typed as ActionFlow for callers that need that type.
     */
    val actionsStream: ActionFlow<InAppMessageAction>
        get() = actions

    /**
     * Starts null so the handlers can wait on filterNotNull until setInAppMessage runs.
     */
    private val _inAppMessage = MutableStateFlow<Notification?>(null)
    override val inAppMessage = _inAppMessage.asStateFlow()

    override fun setInAppMessage(argument: Notification) {
        _inAppMessage.value = argument
    }

    override fun handlePrimaryAction() {
        // Launched apart from the navigation coroutine below, so the read request and the action
        // emission run independently of each other.
        coroutineScope.launch {
            inAppMessage.filterNotNull().first().let { inAppMessage ->
                notificationRepository.readNotification(inAppMessage.id)
                    .processErrors(ReadNotificationErrorReporter)
                    .collect()
            }
        }
        viewModelScope.launch {
            val inAppMessage = inAppMessage.filterNotNull().first()
            // The primary action is the first button; a message with no buttons makes this index
            // throw.
            val primaryButton = inAppMessage.buttons[0]
            // Because this when is used as an expression, it must cover every MenuAction value, so
            // a new value needs a branch here and in handleSecondaryAction. For example, OPEN_SHOP
            // yields NavigateToShop, while UNKNOWN, LOGOUT and DKT_LOGIN only close the screen.
            val action = when(primaryButton.action) {
                MenuAction.OPEN_SHOP -> InAppMessageAction.NavigateToShop
                MenuAction.OPEN_APP_STORE_BELRIRIA -> InAppMessageAction.NavigateToPlayStorePage
                MenuAction.OPEN_APP_STORE_SUBSCRIPTIONS -> InAppMessageAction.NavigateToPlayStoreSubscriptions
                // OPEN_URL requires the button to carry a url; a null url throws here.
                MenuAction.OPEN_URL -> InAppMessageAction.NavigateToWebView(primaryButton.url!!)
                MenuAction.OPEN_CLASSROOM_TAB -> {
                    // The switch to the classroom tab goes through the event bus, and this screen
                    // only closes.
                    eventBus.publish(ClassroomEvent.NavigateToClassroomTab)
                    InAppMessageAction.Close
                }
                MenuAction.CLOSE -> {
                    InAppMessageAction.Close
                }
                MenuAction.UNKNOWN -> InAppMessageAction.Close
                MenuAction.LOGOUT -> InAppMessageAction.Close
                MenuAction.DKT_LOGIN -> InAppMessageAction.Close
            }
            actions.send(action)
        }
    }

    override fun handleSecondaryAction() {
        coroutineScope.launch {
            inAppMessage.filterNotNull().first().let { inAppMessage ->
                notificationRepository.readNotification(inAppMessage.id)
                    .processErrors(ReadNotificationErrorReporter)
                    .collect()
            }
        }
        viewModelScope.launch {
            val inAppMessage = inAppMessage.filterNotNull().first()
            // Same mapping as the primary handler, applied to the second button, so the message
            // needs at least two buttons.
            val secondaryButton = inAppMessage.buttons[1]
            val action = when(secondaryButton.action) {
                MenuAction.OPEN_SHOP -> InAppMessageAction.NavigateToShop
                MenuAction.OPEN_APP_STORE_BELRIRIA -> InAppMessageAction.NavigateToPlayStorePage
                MenuAction.OPEN_APP_STORE_SUBSCRIPTIONS -> InAppMessageAction.NavigateToPlayStoreSubscriptions
                MenuAction.OPEN_URL -> InAppMessageAction.NavigateToWebView(secondaryButton.url!!)
                MenuAction.OPEN_CLASSROOM_TAB -> {
                    eventBus.publish(ClassroomEvent.NavigateToClassroomTab)
                    InAppMessageAction.Close
                }
                MenuAction.CLOSE -> {
                    InAppMessageAction.Close
                }
                MenuAction.UNKNOWN -> InAppMessageAction.Close
                MenuAction.LOGOUT -> InAppMessageAction.Close
                MenuAction.DKT_LOGIN -> InAppMessageAction.Close

            }
            actions.send(action)
        }
    }
}

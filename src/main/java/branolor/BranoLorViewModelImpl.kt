/*
 * Drives a screen's exit and push-notification flow by emitting BranoLorAction values for the view
 * and publishing a ClassroomEvent when it closes forward. The shop mode set by openShop is held in
 * a state flow. The init block and closeAndNavigateForward both wait on it, so their coroutines go
 * on only after openShop has given a mode. Leaving goes through handleUserNavigation, which either
 * routes to third-party login or closes and navigates forward; the push-permission methods end up
 * there once the permission is settled.
 */
package branolor

import android.os.Build
import androidx.lifecycle.viewModelScope
import com.belriria.student.feature.billing.parent.ShopActivityMode
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginType
import com.belriria.student.model.user.ActivationType
import com.belriria.student.model.user.User
import app.base.BaseViewModelImpl
import app.user.repository.UserRepository
import androidx.core.app.NotificationManagerCompat
import app.crashlytics.ExceptionRecorder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import permission2.PermissionState
import permission2.isDenied
import app.action.ActionFlow
import app.action.ActionFlowFactory
import app.classroom.events.ClassroomEvent
import app.classroom.events.ClassroomEventBus

class BranoLorViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    val osVersion: Int,
    private val eventBus: ClassroomEventBus,
    private val notificationManager: NotificationManagerCompat,
) : BaseViewModelImpl(crashlytics, userRepository), BranoLorView {
    override val actions: ActionFlow<BranoLorAction> = ActionFlowFactory.create(source = this)

    /**
     * Holds null until the repository first emits, and collects upstream only under the
     * getWhileViewSubscribed policy.
     */
    override val userFlow: StateFlow<User?> = userRepository
        .get(100L)
        .stateIn(viewModelScope, getWhileViewSubscribed(), null)

    /**
     * Null means no mode yet; filterNotNull().first() suspends until openShop sets a value.
     */
    private val _mode: MutableStateFlow<ShopActivityMode?> = MutableStateFlow(null)

    override fun closeScreen() {
        handleUserNavigation()
    }

    fun closeAndNavigateForward() {
        // Close is emitted at once, while the event is published only after a mode is known.
        actions.emit(BranoLorAction.Close)
        viewModelScope.launch {
            // ONBOARDING leads to the onboarding container or dashboard; any other mode leads to
            // the learn tab.
            val event = if (_mode.filterNotNull().first() == ShopActivityMode.ONBOARDING) {
                ClassroomEvent.NavigateToOnboardingItemContainerOrDashboard
            } else {
                ClassroomEvent.NavigateToLearnTab
            }
            eventBus.publish(event)
        }
    }

    init {
        viewModelScope.launch {
            // Waits until the shop mode has been set
            if (_mode.filterNotNull().first() == ShopActivityMode.ONBOARDING) {
                // Only the first non-null mode is read, so a later openShop call does not re-run
                // this check.
                actions.emit(BranoLorAction.DisableBackNavigation)
            }
        }
    }

    fun getActionEvents() = actions

    fun handleUserNavigation() {
        viewModelScope.launch {
            val user = userRepository.getCurrentUser()
            if (user.isUnknownTimeTraveller) {
                // SUBSCRIPTION maps to TRIAL or NO_TRIAL by hasTrialPeriod, and a missing
                // activation type is treated like a subscription without a trial.
                val thirdPartyLoginType = when (user.subscriptionState.payment.activationType) {
                    ActivationType.SUBSCRIPTION -> if (user.hasTrialPeriod) ThirdPartyLoginType.BranoLorType.TRIAL else ThirdPartyLoginType.BranoLorType.NO_TRIAL
                    ActivationType.COUPON -> ThirdPartyLoginType.BranoLorType.COUPON
                    null -> ThirdPartyLoginType.BranoLorType.NO_TRIAL
                }
                actions.emit(BranoLorAction.NavigateToThirdPartyLogin(thirdPartyLoginType))
                // Returning here skips closeAndNavigateForward, so no Close action or bus event is
                // sent for these users.
                return@launch
            }

            closeAndNavigateForward()
        }
    }

    override fun enableBackNavigation() {
        // Calls closeAndNavigateForward directly, skipping the third-party login check in
        // handleUserNavigation.
        closeAndNavigateForward()
    }

    override fun requestPushPermission() {
        viewModelScope.launch {
            // From API 33 the view checks the runtime permission; below that, only the system
            // notification setting is read.
            if (osVersion >= Build.VERSION_CODES.TIRAMISU) {
                actions.emit(BranoLorAction.CheckPushNotificationPermission)
                return@launch
            }
            if (notificationManager.areNotificationsEnabled()) {
                handleUserNavigation()
                return@launch
            }

            val user = userRepository.getCurrentUser()
            actions.emit(
                BranoLorAction.NavigateToEnablePushNotifications(
                    isForTrialSubscription = user.hasTrialPeriod,
                )
            )
        }
    }

    override fun openShop(mode: ShopActivityMode) {
        _mode.value = mode
    }

    override fun handlePushPermissionResult(permissionState: PermissionState, canRequest: Boolean) {
        // A plain denial re-requests the permission, while a permanent denial takes the next
        // branch.
        if (permissionState.isDenied && permissionState != PermissionState.DENIED_PERMANENTLY) {
            actions.emit(BranoLorAction.RequestPushNotificationPermission)
            return
        }
        // For example, DENIED_PERMANENTLY with canRequest false matches neither branch and falls
        // through to handleUserNavigation.
        if ((permissionState == PermissionState.DENIED_PERMANENTLY && canRequest) || (permissionState == PermissionState.REQUEST_REQUIRED && canRequest)) {
            viewModelScope.launch {
                val user = userRepository.getCurrentUser()
                actions.emit(
                    BranoLorAction.NavigateToEnablePushNotifications(
                        isForTrialSubscription = user.hasTrialPeriod,
                    )
                )
            }
            return
        }

        handleUserNavigation()
    }
}

/*
 * Drives a sales screen: one SalesMode given through showMode decides whether sales info is
 * fetched for a position or taken as given. Either path stores the info in salesInfo, tracks a
 * SalesShown event and marks any linked notification as read. Button handlers turn clicks into
 * SalesAction values sent through actions, some after analytics tracking. Restoring purchases
 * watches the product connection flow, keeps isPurchasing true while it runs, caches any returned
 * user and reports success as an info screen.
 */
package app.di.purchase

import androidx.lifecycle.viewModelScope

import analytics2.Analytics
import analytics2.AnalyticsEvent

import app.action.ActionFlowFactory
import app.base.BaseViewModelImpl
import app.crashlytics.ExceptionRecorder
import app.notification.NotificationRepository
import app.subscription.SubscriptionRepository
import app.user.repository.UserRepository

import billing2.ProductRepository

import com.belriria.student.feature.billing.info.InfoType
import com.belriria.student.model.billing.sales.SalesInfo
import com.belriria.student.model.billing.sales.SalesMode
import com.belriria.student.model.billing.sales.SalesPosition

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

class SalesViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    private val productRepository: ProductRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val notificationRepository: NotificationRepository,
    private val coroutineScope: CoroutineScope,
    private val termsAndConditionsUrl: String,
    private val privacyPolicyUrl: String,
    private val analytics: Analytics,
) : BaseViewModelImpl(crashlytics, userRepository), SalesView {

    override val actions = ActionFlowFactory.create<SalesAction>(this)

    /**
     * Reads false until the login flow emits, and is shared as whileViewSubscribed allows.
     */
    private val isRestorePurchaseAvailable = userRepository.isUserLoggedIn().stateIn(viewModelScope, whileViewSubscribed, false)
    private val _isLoading = MutableStateFlow(false)
    private val isLoading = _isLoading.asStateFlow()
    private val _salesInfo = MutableStateFlow<SalesInfo?>(null)
    override val salesInfo: StateFlow<SalesInfo?> = _salesInfo.asStateFlow()
    /**
     * Null until showMode is called; firstMode skips that null.
     */
    private val mode = MutableStateFlow<SalesMode?>(null)

    // Only the first mode that is set gets handled.
    private val firstMode: Flow<SalesMode> = mode.filterNotNull().take(1)

    init {
        // The collector ends after the first non-null mode, so a later showMode call has no effect
        // once one has been taken.
        viewModelScope.launch {
            firstMode.collect { salesMode ->
                when (salesMode) {
                    is SalesMode.FetchByPosition -> fetchSalesInfo(salesMode.position)
                    is SalesMode.Preloaded -> {
                        // Preloaded info is published at once with no repository call.
                        _salesInfo.value = salesMode.salesInfo
                        sendSalesOpenedEvent(salesMode.salesInfo)
                        salesMode.salesInfo.notificationId?.let { notificationId ->
                            openNotification(notificationId.toLong())
                        }
                    }
                }
            }
        }
    }

    /**
     * For WEEKEND info with userHasTrial true, this tracks SalesShown(WEEKEND, true). With null
     * info, as when getSales finds nothing, the position is NOT_LOADED and the trial flag comes
     * from the current user instead.
     */
    private suspend fun sendSalesOpenedEvent(salesInfo: SalesInfo?) {
        val position = if (salesInfo != null) {
            when (salesInfo.salesPosition) {
                SalesPosition.ONBOARDING -> AnalyticsEvent.SalesShown.Position.ONBOARDING
                SalesPosition.WEEKEND -> AnalyticsEvent.SalesShown.Position.WEEKEND
                SalesPosition.LOCKED_CONTENT -> AnalyticsEvent.SalesShown.Position.LOCKED
                SalesPosition.RESULT_SUMMARY -> AnalyticsEvent.SalesShown.Position.RESULT_SUMMARY
            }
        } else {
            AnalyticsEvent.SalesShown.Position.NOT_LOADED
        }

        val hasTrialPeriod = if (salesInfo != null) {
            salesInfo.userHasTrial
        } else {
            userRepository.getCurrentUser().hasTrialPeriod
        }

        analytics.track(AnalyticsEvent.SalesShown(position = position, hasTrialPeriod = hasTrialPeriod))
    }

    private fun openNotification(notificationId: Long) {
        // Launched on the injected scope rather than viewModelScope; collect() drains the read
        // flow and ignores its values.
        coroutineScope.launch {
            notificationRepository.readNotification(notificationId).collect()
        }
    }

    private fun fetchSalesInfo(position: SalesPosition) {
        viewModelScope.launch {
            // Takes only the first emission, which may be null.
            val salesInfo = subscriptionRepository.getSales(position).first()
            _salesInfo.value = salesInfo
            salesInfo?.notificationId?.let { notificationId ->
                openNotification(notificationId.toLong())
            }
            // Sent even when no info was found, so the null branch of sendSalesOpenedEvent
            // applies.
            sendSalesOpenedEvent(salesInfo)
        }
    }

    override val isRestoring: StateFlow<Boolean>
        get() = isRestorePurchaseAvailable

    override val isPurchasing: StateFlow<Boolean>
        get() = isLoading

    override fun hideLoading() {
        actions.send(SalesAction.NavigateToWebView(termsAndConditionsUrl))
    }

    override fun onBuyClicked() {
        analytics.track(AnalyticsEvent.SalesScreen(AnalyticsEvent.SalesScreen.Action.SALES_SCREEN_CLOSE))
        actions.send(SalesAction.Close)
    }

    override fun showMode(mode: SalesMode) {
        this@SalesViewModelImpl.mode.value = mode
    }

    override fun showLoading() {
        _isLoading.value = true
    }

    override fun onCloseClicked() {
        actions.send(SalesAction.Close)
    }

    override fun onRestoreClicked() {
        actions.send(SalesAction.NavigateToWebView(privacyPolicyUrl))
    }

    override fun onBecomeProButtonClicked() {
        viewModelScope.launch {
            analytics.track(AnalyticsEvent.SalesScreen(AnalyticsEvent.SalesScreen.Action.SALES_SCREEN_CTA))
            // Suspends until salesInfo holds a value, so a tap before loading finishes waits for
            // it. The trial flag then picks the next screen.
            if (salesInfo.filterNotNull().first().userHasTrial) {
                actions.send(SalesAction.NavigateToTrialExplainer)
            } else {
                actions.send(SalesAction.NavigateToShop)
            }
        }
    }

    override fun onRestorePurchaseButtonClicked() {
        viewModelScope.launch {
            // processErrors wraps the connection flow. Errors go to the restore error handler, and
            // a retry is registered under this method's name with the failure handler.
            processErrors(
                productRepository.observeConnectionState()
                    .onStart {
                        // Set when collection starts, before the first connection state arrives.
                        _isLoading.value = true
                    }
            ) {
                onEach(RestorePurchaseErrorHandler(this@SalesViewModelImpl)::invoke)
                setRetry(::onRestorePurchaseButtonClicked.name, RestorePurchaseFailureHandler(this@SalesViewModelImpl)::invoke)
            }
                .onCompletion {
                    // onCompletion runs on a normal end, on an error or on cancellation, so the
                    // flag is cleared in each case.
                    _isLoading.value = false
                }
                .onEach { authorization ->
                    authorization.user?.let {
                        // The user is cached before the success action is built, so the info
                        // screen follows the cache update.
                        userRepository.cacheAndReturnUser(it)
                    }
                }
                .mapLatest { authorization ->
                    SalesAction.NavigateToInfo(
                        InfoType.RestorePurchaseSuccess(authorization.message),
                    )
                }
                .collect { actions.send(it) }
        }
    }
}

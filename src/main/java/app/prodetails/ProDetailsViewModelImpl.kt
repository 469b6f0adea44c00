/*
 * Drives a subscription details screen by loading the user from the repository, keeping the latest
 * non-null one in a state flow, and reloading the product price for each user that arrives. All
 * navigation and info results go out as actions through one ActionFlow. The manage-purchase click
 * chooses between an info screen and a store subscription page based on how the user paid.
 * Restoring purchases collects the product repository's connection flow, raises a loading flag
 * while that runs, caches any user in the response and then sends a success action.
 */
package app.prodetails

import androidx.lifecycle.viewModelScope
import app.action.ActionFlow
import app.action.ActionFlowFactory
import app.base.BaseViewModelImpl
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import billing2.ProductRepository
import com.belriria.student.feature.billing.info.InfoType
import com.belriria.student.model.user.SubscriptionProvider
import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

class ProDetailsViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    internal val productRepository: ProductRepository
) : BaseViewModelImpl(crashlytics, userRepository), ProDetailsViewModel {

    override val actions: ActionFlow<ProDetailsAction> = ActionFlowFactory.create(this)
    fun getEvents(): ActionFlow<ProDetailsAction> = actions
    /**
     * This flow starts as false and follows the login state while the view is subscribed;
     * observeIsPro returns this same flow.
     */
    private val isRestorePurchaseAvailable = userRepository.isUserLoggedIn()
        .stateIn(viewModelScope, WhileViewSubscribed, false)

    private val _isLoading = MutableStateFlow(false)
    private val isLoading = _isLoading.asStateFlow()
    internal val _user = MutableStateFlow<User?>(null)
    private val user = _user.asStateFlow()

    init {
        viewModelScope.launch {
            userRepository.get(100L)
                .filterNotNull()
                .collectLatest {
                    _user.value = it
                    getProductPrice()
                }
        }
    }

    // Also restarted by ProductPriceErrorHandler when loading the price fails.
    internal fun getProductPrice() {
        // Each call starts its own coroutine, so several users or retries can leave more than one
        // price load running at a time.
        viewModelScope.launch { ProductPriceCoroutine(this@ProDetailsViewModelImpl).run() }
    }

    override fun observeLoading(): StateFlow<Boolean> = isLoading

    override fun hideLoading() {
        actions.send(ProDetailsAction.BackAction)
    }

    override fun observeUser(): StateFlow<User?> = user

    override fun observeIsPro(): StateFlow<Boolean> = isRestorePurchaseAvailable

    override fun onManagePurchaseButtonClicked() {
        viewModelScope.launch {
            // This waits for the first non-null user, so a click made before any user loads
            // suspends until one arrives.
            val user = observeUser().filterNotNull().first()
            val subscriptionMethod = user.subscriptionState.payment
            if (subscriptionMethod.isCrossPlatformSubscription()) {
                val platform = subscriptionMethod.subscriptionProvider
                val isWeb = platform == SubscriptionProvider.WEB
                val isIos = platform == SubscriptionProvider.IOS

                // Only WEB and IOS map to an info screen; any other cross-platform provider throws
                // inside this launched coroutine.
                val infoType = when {
                    isWeb -> InfoType.CrossPlatformSubscriptionWeb
                    isIos -> InfoType.CrossPlatformSubscriptioniOS
                    else -> throw IllegalArgumentException("Invalid subscription provider ${subscriptionMethod.subscriptionProvider}!")
                }
                actions.send(ProDetailsAction.NavigateToInfoAction(infoType))
            } else {
                // If the product or its storeId is null, nothing is sent.
                subscriptionMethod.product?.storeId?.let { storeId ->
                    actions.send(ProDetailsAction.NavigateToPlayStoreSubscriptionsAction(storeId))
                }
            }
        }
    }

    override fun showPaywall() {
        actions.send(ProDetailsAction.NavigateToShopAction)
    }

    override fun navigateBack() {
        actions.send(ProDetailsAction.NavigateToShopAction)
    }

    override fun restorePurchases() {
        viewModelScope.launch {
            productRepository.observeConnectionState()
                .onStart { _isLoading.value = true }
                .processErrors {
                    onEach { _, throwable -> RestorePurchaseErrorHandler(this@ProDetailsViewModelImpl).handle(throwable) }
                    setRetry("onRestorePurchaseButtonClicked") { RestorePurchaseFailureHandler(this@ProDetailsViewModelImpl).handle(it) }
                }
                .onCompletion { _isLoading.value = false }
                .onEach { settingsResponse ->
                    settingsResponse.user?.let { user ->
                        userRepository.cacheAndReturnUser(user)
                    }
                }
                .mapLatest {
                    // Each response becomes a success info action that carries its message;
                    // mapLatest drops a mapping still running when the next response arrives.
                    ProDetailsAction.NavigateToInfoAction(InfoType.RestorePurchaseSuccess(it.message))
                }.collect(actions::send)
        }
    }
}

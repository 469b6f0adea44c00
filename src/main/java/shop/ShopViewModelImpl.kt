/*
 * Backs the shop screen: it keeps the product list, the selected product, a loading flag and a
 * back-button flag in StateFlows and sends navigation and UI requests as ShopAction values through
 * one ActionFlow. Products and selection are combined into the list of settings rows the screen
 * shows, and that list is rebuilt whenever either changes. Loading products, restoring purchases
 * and buying each run in viewModelScope by collecting repository flows, and their errors go
 * through processErrors with a named retry. A purchase reads the selected product's store id, so
 * it waits until a product has been selected.
 */
package shop

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModelImpl
import app.base.UserSupportResult
import app.crashlytics.ExceptionRecorder
import app.settings.AppSettingsRepository
import app.settings2.SettingItem
import analytics2.Analytics
import billing.purchase.ProductType
import billing.purchase.PurchaseDetails
import billing.purchase.PurchaseResult
import billing.purchase.SettingsViewModel
import purchase.ShopItems
import billing2.ProductRepository
import app.user.repository.UserRepository
import com.application.xeropan.R
import com.belriria.student.feature.billing.info.InfoType
import com.belriria.student.model.billing.Product
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import app.action.ActionFlow
import app.action.ActionFlowFactory

class ShopViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    internal val productRepository: ProductRepository,
    internal val analytics: Analytics,
    private val termsAndConditionsUrl: String,
    private val privacyPolicyUrl: String,
    internal val appSettingsRepository: AppSettingsRepository
) : BaseViewModelImpl(crashlytics, userRepository), ShopViewModel {

    override val actions: ActionFlow<ShopAction> = ActionFlowFactory.create(this)
    /**
     * Null until products are loaded; shopItems treats null and an empty list alike and shows the
     * default items.
     */
    internal val products = MutableStateFlow<List<Product>?>(null)
    private val _selectedProduct = MutableStateFlow<Product?>(null)
    private val selectedProduct = _selectedProduct.asStateFlow()
    private val _isLoading = MutableStateFlow(false)
    private val isLoading = _isLoading.asStateFlow()
    /**
     * Returns the same mutable flow that isLoading reads, so writes through loadingState reach
     * observeLoading.
     */
    internal val loadingState: MutableStateFlow<Boolean> get() = _isLoading
    private val _isBackButtonEnabled = MutableStateFlow(true)
    private val isBackButtonEnabled = _isBackButtonEnabled.asStateFlow()

    /**
     * Eagerly starts collecting when the view model is created, and the value is true until the
     * login flow first emits.
     */
    private val isRestorePurchaseAvailable = userRepository
        .isUserLoggedIn()
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * first() on a StateFlow returns its current value at once; the result is null if products are
     * not loaded or no non-family product has this store id.
     */
    private suspend fun findNonFamilyProduct(storeId: String): Product? {
        return products.first()?.find { it.storeId == storeId && it.type != ProductType.FAMILY }
    }

    private val shopItems = combine(products, selectedProduct) { p, product ->
        buildList<SettingsViewModel> {
            if (p.isNullOrEmpty()) {
                addAll(ShopItems.defaultItems())
            } else {
                // The header depends only on the first product, while the footer reads the last
                // one. For products [A with trial, B without], the header shows the trial title
                // with a crown and the footer gets false.
                val hasTrialPeriod = p.first().hasTrialPeriod

                add(
                    SettingsViewModel.Header(
                        titleRes = if(hasTrialPeriod) R.string.shop_header_title_trial else R.string.shop_header_title,
                        showCrown = hasTrialPeriod
                    )
                )
                val selectedProductId = product?.id
                // Item ids come from list positions, so a card's id changes if products are
                // reordered; every card is built with isOwned false.
                addAll(((p)).mapIndexed { index, product ->
                    SettingsViewModel.ProductCard(
                        itemId = "product_card_$index",
                        product = product,
                        isOwned = false,
                        isSelectedProduct = selectedProductId == product.id
                    )
                })
            }
            // The spacer and footer are added in both branches, so the default list also ends with
            // them.
            add(SettingsViewModel.Spacer(null))
            add(SettingsViewModel.Footer(p?.lastOrNull()?.hasTrialPeriod ?: false))
        }
    }.stateIn(viewModelScope, WhileViewSubscribed, ShopItems.defaultItems())

    init {
        viewModelScope.launch {
            // Every non-null emission sends a store-error navigation, not only the first one.
            productRepository.observeOwnedCount().filterNotNull().collect {
                actions.send(ShopAction.NavigateToStoreError)
            }
        }
    }

    override fun resetPurchase() {
        actions.send(ShopAction.Close)
    }

    override fun observeBackButtonEnabled(): StateFlow<Boolean> {
        return  isBackButtonEnabled
    }

    override fun setBackButtonEnabled(isBackButtonEnabledBool: Boolean) {
        _isBackButtonEnabled.value = isBackButtonEnabledBool
    }

    override fun showProductDetails(product: Product) {
        actions.send(ShopAction.NavigateToPriceCommunication(product))
    }

    override fun selectProduct(product: Product) {
        // The scroll request is sent before the selection changes, so both reach the screen in
        // this order.
        actions.send(ShopAction.ScrollToTop)
        updateSelectedProduct(product)
    }

    fun updateSelectedProduct(product: Product?) {
        _selectedProduct.value = product
    }

    override fun showPromotion(item: SettingsViewModel) {
        // Only product cards that are not owned go on; any other row is ignored.
        if (item !is SettingsViewModel.ProductCard || item.isOwned) return

        viewModelScope.launch {
            // a family card points to the non-family product with the same store id,
            // any other card becomes the selected product
            val product = item.product?.type
            // A null type, which includes a card with no product, sets the selection to the card's
            // product and can therefore clear it to null.
            product ?: run {
                updateSelectedProduct(item.product)
                return@launch
            }

            when (product) {
                // If no matching non-family product exists, nothing is sent and the selection
                // stays as it was.
                ProductType.FAMILY ->
                    this@ShopViewModelImpl.findNonFamilyProduct(item.product.storeId)
                        ?.let {
                            actions.send(ShopAction.NavigateToFamilyProductInfo(it))
                        }
                else -> updateSelectedProduct(item.product)
            }
        }
    }

    fun onTermsAndConditionsClicked() {
        actions.send(ShopAction.NavigateToWebView(termsAndConditionsUrl))
    }

    override fun restorePurchases() {
        viewModelScope.launch {
            // Loading is switched on when collection starts and off on completion; the error
            // handler also clears it for each error so the spinner does not stay up, and shows a
            // restore error (625) on the info sheet.
            productRepository.observeConnectionState()
                .onStart { _isLoading.value = true }
                .processErrors {
                    onEach { _, error -> _isLoading.value = false; RestorePurchaseErrorHandler(this@ShopViewModelImpl).handle(error) }
                    // The retry restarts the whole restore, including a new collection and a new
                    // loading state.
                    setRetry("onRestorePurchaseButtonClicked") { restorePurchases() }
                }
                .onCompletion {
                    _isLoading.value = false
                }
                .onEach {
                    // When the result carries a user, it is cached before the success info is
                    // shown.
                    val user = it.user

                    if (user != null) {
                        userRepository.cacheAndReturnUser(user)
                    }
                }
                .mapLatest {
                    // Each result becomes a success info screen carrying that result's message,
                    // which the collector then sends as an action.
                    ShopAction.NavigateToInfo(InfoType.RestorePurchaseSuccess(it.message))
                }
                .collect(actions::send)
        }
    }

    override fun startPurchase(activity: Activity) {
        viewModelScope.launch {
            // Suspends until a product is selected and then uses the store id of that product; the
            // retry repeats the purchase with the same activity.
            productRepository
                .startPurchase(activity, observeSelectedProduct().filterNotNull().first().storeId)
                .processErrors { setRetry("onBuyProductClicked") { startPurchase(activity) } }
                .collect { if (it is PurchaseResult.SuccessResult) verifyProduct(it.purchaseDetails) }
        }
    }

    private fun verifyProduct(purchaseDetails: PurchaseDetails) {
        VerifyProductLauncher(this, purchaseDetails).startVerification()
    }

    override fun showLoading() {
        actions.send(ShopAction.NavigateToInfo(InfoType.SupportProblemWithPro))
    }
    
    override fun observeLoading(): StateFlow<Boolean> {
        return  isLoading
    }
    
    override fun onBackClicked() {
        actions.send(ShopAction.Close)
    }

    override fun showPaymentMethod(faqItem: SettingItem) {
        // Only these five FAQ items are mapped; any other item throws IllegalArgumentException, so
        // callers must pass one of them.
        val informationType = when (faqItem) {
            is SettingItem.ShopFaqProVsFreeDifferences -> InfoType.FaqProVsFreeDifferences
            is SettingItem.ShopFaqLearnOnMultipleDevices -> InfoType.FaqLearnOnMultipleDevices
            is SettingItem.ShopFaqGiftPro -> InfoType.FaqGiftPro
            is SettingItem.ShopFaq7DayTrial -> InfoType.Faq7DayTrial
            is SettingItem.ShopFaqWhyChooseBelririaPro -> InfoType.FaqWhyChooseBelririaPro
            else -> throw IllegalArgumentException("Invalid InfoType!")
        }

        actions.send(ShopAction.NavigateToInfo(informationType))
    }

    override fun retry() {
        // A retry reloads the products through the same path as onStart.
        onStart()
    }

    override fun onCloseClicked() {
        actions.send(ShopAction.NavigateToWebView(privacyPolicyUrl))
    }
    
    override fun observeIsProcessing() = isRestorePurchaseAvailable

    override fun onStart() {
        // Each call launches a new loading coroutine, so calling it twice starts two loads.
        viewModelScope.launch {
            GetProductsCoroutine(this@ShopViewModelImpl).run()
        }
    }

    fun getActionChannel(): ActionFlow<ShopAction> {
        return actions
    }

    override fun observeProducts(): StateFlow<List<SettingsViewModel>> {
        return  shopItems
    }
    
    override fun dismissDialog() {
        // Only the loading flag is reset; no action is sent.
        _isLoading.value = false
    }

    override fun clearError() {
        baseActions.send(UserSupportResult.OpenUserSupportEmail())
    }
    
    override fun observeSelectedProduct(): StateFlow<Product?> {
        return selectedProduct
    }
}

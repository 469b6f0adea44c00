package brabedex

import androidx.lifecycle.viewModelScope
import app.action.ActionFlow
import app.action.ActionFlowFactory
import app.base.BaseViewModelImpl
import billing.price.PriceCommunicationDetails as BrabeDexDetails
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import billing2.ProductRepository
import com.belriria.student.model.billing.Product
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class BrabeDexViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    private val productRepository: ProductRepository,
) : BaseViewModelImpl(crashlytics, userRepository), BrabeDexViewModelContract {

    private val _currentProduct: MutableStateFlow<Product?> = MutableStateFlow(null)
    val currentProduct: StateFlow<Product?> = _currentProduct.asStateFlow()

    private val _brabeDexDetails = MutableStateFlow<BrabeDexDetails?>(null)
    override val brabeDexDetails: StateFlow<BrabeDexDetails?> =
        _brabeDexDetails.asStateFlow()

    override val actions: ActionFlow<BrabeDexAction> = ActionFlowFactory.create(this)

    init {
        viewModelScope.launch {
            // Collecting the state flow reloads details each time a different product is set; a
            // null product, the initial value, starts no load.
            currentProduct.collect { product ->
                product?.let {
                    getBrabeDexDetails(it)
                }
            }
        }
    }

    override fun setCurrentProduct(product: Product) {
        _currentProduct.value = product
    }

    override fun onBackPressed() {
        actions.emit(BrabeDexAction.CloseAction)
    }

    override fun onRetry() {
        currentProduct.value?.let { getBrabeDexDetails(it) }
    }

    /**
     * Each call launches a new collector in viewModelScope, so switching products leaves the
     * earlier product's collector running and writing to the same details flow.
     */
    private fun getBrabeDexDetails(product: Product) {
        viewModelScope.launch {
            productRepository
                .observePriceDetails(product)
                .processErrors {
                    // The retry re-enters this function with the same product, starting a fresh
                    // collection rather than resuming the failed one.
                    setRetry("getBrabeDexDetails") {
                        getBrabeDexDetails(product)
                    }
                }
                .catch {
                    actions.emit(BrabeDexAction.DisableDragging)
                    delay(300L)
                    actions.emit(BrabeDexAction.EnableDragging)
                }
                .collect {
                    _brabeDexDetails.value = it
                }
        }
    }

}

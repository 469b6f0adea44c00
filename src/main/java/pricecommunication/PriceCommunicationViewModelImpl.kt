/*
 * Loads price-communication details for whichever product is set and republishes them.
 * setCurrentProduct writes a state flow that an init collector watches, and each non-null product
 * starts a collection of the repository's price details into priceCommunicationDetails. Errors
 * register a retry that restarts the collection for the same product, and onRetry reloads the
 * current product. An exception that reaches catch emits DisableDragging and then EnableDragging
 * 300 ms later. Back presses emit CloseAction on the action flow.
 */
package pricecommunication

import androidx.lifecycle.viewModelScope
import app.action.ActionFlow
import app.action.ActionFlowFactory
import app.base.BaseViewModelImpl
import billing.price.PriceCommunicationDetails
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

class PriceCommunicationViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    private val productRepository: ProductRepository,
) : BaseViewModelImpl(crashlytics, userRepository), PriceCommunicationViewModelContract {

    private val _currentProduct: MutableStateFlow<Product?> = MutableStateFlow(null)
    /**
     * Setting a product equal to the current one starts no reload, because StateFlow ignores equal
     * values.
     */
    val currentProduct: StateFlow<Product?> = _currentProduct.asStateFlow()

    private val _priceCommunicationDetails = MutableStateFlow<PriceCommunicationDetails?>(null)
    override val priceCommunicationDetails: StateFlow<PriceCommunicationDetails?> =
        _priceCommunicationDetails.asStateFlow()

    /**
     * ActionFlowFactory builds the action flow with this view model; onBackPressed and the error
     * path emit into it.
     */
    override val actions: ActionFlow<PriceCommunicationAction> = ActionFlowFactory.create(this)

    init {
        viewModelScope.launch {
            // Collecting the state flow reloads details each time a different product is set; a
            // null product, the initial value, starts no load.
            currentProduct.collect { product ->
                product?.let {
                    getPriceCommunicationDetails(it)
                }
            }
        }
    }

    override fun setCurrentProduct(product: Product) {
        _currentProduct.value = product
    }

    override fun onBackPressed() {
        actions.emit(PriceCommunicationAction.CloseAction)
    }

    override fun onRetry() {
        // Does nothing before a product has been set. Otherwise it starts another collection next
        // to any that are still running.
        currentProduct.value?.let { getPriceCommunicationDetails(it) }
    }

    /**
     * Each call launches a new collector in viewModelScope, so switching products leaves the
     * earlier product's collector running and writing to the same details flow.
     */
    private fun getPriceCommunicationDetails(product: Product) {
        viewModelScope.launch {
            productRepository
                .observePriceDetails(product)
                .processErrors {
                    // The retry re-enters this function with the same product, starting a fresh
                    // collection rather than resuming the failed one.
                    setRetry("getPriceCommunicationDetails") {
                        getPriceCommunicationDetails(product)
                    }
                }
                .catch {
                    // Runs only for an exception that reaches this operator from upstream. The
                    // flow then completes, so details for this product stop updating until a
                    // retry.
                    actions.emit(PriceCommunicationAction.DisableDragging)
                    // The two drag actions are emitted 300 ms apart, so the screen stays locked
                    // for that long.
                    delay(300L)
                    actions.emit(PriceCommunicationAction.EnableDragging)
                }
                .collect {
                    // Every running collector writes here, so the latest emission from any product
                    // wins.
                    _priceCommunicationDetails.value = it
                }
        }
    }

}

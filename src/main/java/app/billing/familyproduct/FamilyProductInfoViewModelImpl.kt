/*
 * Backs the family product screen with two flows. A state flow holds the shown product, which
 * stays null until setAttachedProduct runs. An action flow carries Close when the close button is
 * clicked.
 */
package app.billing.familyproduct

import app.action.ActionFlow
import app.action.ActionFlowFactory
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModelImpl
import com.belriria.student.model.billing.Product
import app.crashlytics.ExceptionRecorder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.user.repository.UserRepository

class FamilyProductInfoViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository
) : BaseViewModelImpl(crashlytics, userRepository), FamilyProductInfoViewModel {

    private val _attachedProduct = MutableStateFlow<Product?>(value = null)
    override val attachedProduct: StateFlow<Product?> = _attachedProduct.asStateFlow()

    override val actions = ActionFlowFactory.create<FamilyProductAction>(viewModel = this)

    /**
     * The JvmName keeps this from clashing with the getActions getter that the actions property
     * already generates, and gives Java callers actionsFlow.
     */
    @JvmName("actionsFlow") fun getActions(): ActionFlow<FamilyProductAction> = actions

    override fun setAttachedProduct(product: Product) {
        _attachedProduct.value = product
    }

    override fun onCloseButtonClicked() {
        // Launching in viewModelScope ties the send to the ViewModel, so it is cancelled once the
        // ViewModel is cleared.
        viewModelScope.launch {
            actions.send(FamilyProductAction.Close)
        }
    }
}

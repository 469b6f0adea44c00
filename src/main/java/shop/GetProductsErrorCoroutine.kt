/*
 * Retry handler that launches a fresh product load in the view model's scope, so it returns
 * without waiting for the new collection.
 */
package shop

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class GetProductsErrorCoroutine(
    private val viewModel: ShopViewModelImpl
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(throwable: Throwable) {
        viewModel.viewModelScope.launch {
            GetProductsCoroutine(viewModel).run()
        }
    }
}

/*
 * Loads purchasable products into the view model. The repository flow passes through the view
 * model's error processing, which registers a retry under "getProducts". The product state is
 * cleared when collection starts, and each emitted list is then stored with its first product
 * selected.
 */
package shop

import app.base.BaseViewModelImpl.ProcessErrorsBuilder
import com.belriria.student.model.billing.Product
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart

class GetProductsCoroutine(private val viewModel: ShopViewModelImpl) {

    suspend fun run() {
        viewModel.processErrors(
            viewModel.productRepository.observePurchasableProducts(), GetProductsErrorsBlock(viewModel)
        ).onStart {
            // Clearing before the first emission means observers see null products and no
            // selection while the list loads.
            ClearSelectedProductCoroutine(viewModel).run()
        }.collect(ProductsCollector(viewModel))
    }

    private class GetProductsErrorsBlock(
        private val viewModel: ShopViewModelImpl
    ) : (ProcessErrorsBuilder<List<Product>>) -> Unit {
        override fun invoke(builder: ProcessErrorsBuilder<List<Product>>) {
            builder.setRetry("getProducts", GetProductsErrorCoroutine(viewModel))
        }
    }

    private class ClearSelectedProductCoroutine(
        private val viewModel: ShopViewModelImpl,
    ) {
        fun run() {
            viewModel.products.value = null
            viewModel.updateSelectedProduct(null)
        }
    }

    private class ProductsCollector(
        private val viewModel: ShopViewModelImpl
    ) : FlowCollector<List<Product>> {
        override suspend fun emit(value: List<Product>) {
            viewModel.products.value = value
            // The first product becomes the selection on every emission. An empty list makes
            // first() throw NoSuchElementException.
            viewModel.updateSelectedProduct(value.first())
        }
    }
}

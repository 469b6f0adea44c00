/*
 * Ignores the given throwable and restarts the view model's price load through getProductPrice.
 */
package app.prodetails

class ProductPriceErrorHandler(
    private val viewModel: ProDetailsViewModelImpl
) : suspend (Throwable) -> Unit {

    override suspend operator fun invoke(throwable: Throwable) {
        viewModel.getProductPrice()
    }

}

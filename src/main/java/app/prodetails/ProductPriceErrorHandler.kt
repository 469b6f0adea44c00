package app.prodetails

class ProductPriceErrorHandler(
    private val viewModel: ProDetailsViewModelImpl
) : ErrorHandler {

    /**
     * Any price-loading failure starts a new load straight away, with no limit or delay.
     */
    override suspend operator fun invoke(throwable: Throwable) {
        viewModel.getProductPrice()
    }

}

/*
 * Dismisses the view model's dialog when run is called.
 */
package shop

class RestorePurchaseFailureAction(private val viewModel: ShopViewModelImpl) {
    fun run() {
        viewModel.dismissDialog()
    }
}

/*
 * Purchase-restore failure callback that ignores the throwable and only calls showLoading.
 */
package app.di.purchase

class RestorePurchaseFailureHandler(
    private val viewModel: SalesViewModelImpl
)
{

    suspend operator fun invoke(throwable: Throwable)
    {
        viewModel.showLoading()
    }

}

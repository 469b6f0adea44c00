/*
 * Looks up the product for a Pro user's subscription payment through productRepository.purchase
 * and writes each emitted product back into the view model's user state. The user is read once,
 * and users outside the fetch return without any request.
 */
package app.prodetails

import com.belriria.student.model.user.ActivationType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

class ProductPriceCoroutine(private val viewModel: ProDetailsViewModelImpl) {

	suspend fun run() {
		val user = viewModel.observeUser().first() ?: return
		val payment = user.subscriptionState.payment
		when {
			!user.isPro
					|| user.isDktMember
					|| payment.activationType == ActivationType.COUPON
					|| payment.product == null
					|| payment.isCrossPlatformSubscription() -> {
				// no op
			}
			else -> {
				// processErrors is a member extension of the view model
				with(viewModel) {
					viewModel.productRepository
						.purchase(payment.product)
						.processErrors {
							// On a failed lookup, this registers ProductPriceErrorHandler as the
							// retry under the key getProductPrice.
							setRetry(
								"getProductPrice",
								ProductPriceErrorHandler(viewModel)
							)
						}
						.collectLatest {
							// The copy starts from the user read at the start of run, so each
							// emission sets _user to that snapshot with only payment.product
							// replaced.
							val updatedUser = user.copy(
								subscriptionState = user.subscriptionState.copy(
									payment = user.subscriptionState.payment.copy(
										product = it
									)
								)
							)
							viewModel._user.value = updatedUser
						}
				}
			}
		}

	}

}

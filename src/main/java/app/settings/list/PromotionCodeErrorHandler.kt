/*
 * Checks a Throwable that reaches a flow's error path; when it is a BelririaApiError with code
 * 608, it sends a NavigateToAlreadyPro event carrying the error's message into the view model's
 * actions.
 */
package app.settings.list

import com.belriria.student.network.error.BelririaApiError
import kotlinx.coroutines.flow.FlowCollector

internal class PromotionCodeErrorHandler(
    private val viewModel: SettingsViewModelImpl
) : suspend (FlowCollector<Unit>, Throwable) -> Boolean {

    override suspend fun invoke(
        collector: FlowCollector<Unit>,
        throwable: Throwable
    ): Boolean {
        val handled = true
        // API error 608 is shown as the already-pro info screen
        if (throwable is BelririaApiError && throwable.code == 608) {
            viewModel.actions.send(
                SettingsEvent.NavigateToAlreadyPro(
                    message = throwable.message
                )
            )
            // Returns false only in this case; every other throwable gets true without any event
            // being sent.
            return !handled
        }
        return handled
    }
}

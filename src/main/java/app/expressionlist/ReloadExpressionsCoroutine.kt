/*
 * Retries a failed expression load by launching a fresh load in the view model's scope, ignoring
 * the error itself.
 */
package app.expressionlist

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ReloadExpressionsCoroutine(private val viewModel: ExpressionListViewModel2): suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        viewModel.viewModelScope.launch {
           GetExpressionsCoroutine(viewModel).load()
        }
    }
}

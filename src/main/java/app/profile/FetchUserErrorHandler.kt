/*
 * When fetching fails, handle starts a fresh FetchUserWithLearningResultsCoroutine run in the view
 * model's scope without waiting for it.
 */
package app.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class FetchUserErrorHandler(private val viewModel: ProfileViewModel) {

    suspend fun handle(error: Throwable) {
        viewModel.viewModelScope.launch {
            FetchUserWithLearningResultsCoroutine(viewModel).run()
        }
    }
}

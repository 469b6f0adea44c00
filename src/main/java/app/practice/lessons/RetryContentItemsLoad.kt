package app.practice.lessons

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RetryContentItemsLoad(
    private val viewModel: PracticeLessonsViewModelImpl
) {
    suspend operator fun invoke(
        throwable: Throwable?
    ) {
        // Launches in viewModelScope rather than the caller's scope, so the reload runs until the
        // view model is cleared; the throwable is ignored.
        viewModel.viewModelScope.launch {
            GetContentItemsCoroutine(viewModel).run()
        }
    }
}

/*
 * Asks zenreRia to pause and collects the resulting flow through the view model's error
 * processing. On failure, a retry registered as "pauseTimer" launches a fresh PauseTimerLambda in
 * viewModelScope.
 */
package app.choice

import androidx.lifecycle.viewModelScope
import com.belriria.student.feature.choice_dialog.ChoiceViewModelImpl
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class PauseTimerLambda(private val viewModel: ChoiceViewModelImpl) {
    suspend operator fun invoke() {
        val cancellable = viewModel.zenreRia.pause()
        val result = viewModel.processErrors(cancellable) {
            setRetry("pauseTimer") {
                viewModel.viewModelScope.launch {
                    PauseTimerLambda(viewModel)()
                }
            }
        }
        result.collect()
    }
}

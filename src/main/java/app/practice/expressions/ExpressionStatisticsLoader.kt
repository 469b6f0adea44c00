/*
 * Loads expression statistics in the view model's scope and stores each result, then clears the
 * first-loading flag. Item animations are turned off while loading and back on for every result.
 * Failures go through processErrors with a retry keyed by this function's name.
 */
package app.practice.expressions

import androidx.lifecycle.viewModelScope
import com.belriria.student.feature.dashboard.practice.practice_expressions.PracticeExpressionsViewModelImpl
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

internal fun PracticeExpressionsViewModelImpl.getExpressionStatistics() {
    viewModelScope.launch {
        expressionRepository.getExpressionStatistics()
            .onStart {
                // Runs when collection starts, before the repository flow emits anything.
                actions.send(PracticeAction.DisableItemAnimations)
            }
            // A retry relaunches the whole load in a new coroutine
            .processErrors { setRetry("getExpressionStatistics") { getExpressionStatistics() } }
            .collect { expressionStatistics ->
                actions.send(PracticeAction.EnableItemAnimations)
                maybeShowTooltips()
                _expressionStatistics.value = expressionStatistics
                _isFirstLoading.value = false
            }
    }
}

/*
 * Turns a pair of selected card positions into queued animations. It waits for a non-empty
 * solution list, then checks whether both positions hold the same id. For a matching pair it plays
 * audio unless silent mode is on. It then emits both positions with correct or incorrect
 * animations.
 */
package app.dashboard.memory

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class MemoryCardFlowMapper<T>(val downstream: FlowCollector<T>, val viewModel: MemoryExerciseViewModelImpl) : FlowCollector<Pair<Int?, Int?>> {
    override suspend fun emit(value: Pair<Int?, Int?>) {
        val (pairA, pairB) = value
        val solutions = viewModel.observeSolutions().first { it.isNotEmpty() }
        // Positions index the solution list. For example, positions 2 and 5 form a pair when both
        // entries share one id.
        val isPairFound = solutions[pairA!!].id == solutions[pairB!!].id
        // The setting is awaited for every selection, not only for found pairs
        val isAudioEnabled = viewModel.appSettingsRepository.silentModeEnabled.first().not()

        if (isPairFound && isAudioEnabled) {
            viewModel.playFirstAudio(solutions[pairA], solutions[pairB])
        }

        val newStates = mutableListOf(pairA, pairB)
        downstream.emit(newStates.map {
            it to MemoryAnimation(it, if (isPairFound) MemoryAnimationType.CORRECT_ANIMATION else MemoryAnimationType.INCORRECT_ANIMATION, MemoryAnimationState.QUEUED)
        } as T)
    }
}

/*
 * Emits a scroll action to the selected level's index 400 ms after the level list is ready, and
 * again whenever that index changes.
 */
package com.belriria.student.feature.dashboard.level_chooser

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull

internal class ScrollToSelectedLevelContinuation(
    private val viewModel: LevelChooserViewModelImpl
) {
    suspend operator fun invoke() {
        viewModel.levelProgressionsFlow.filterNotNull().filter {
            // An empty list counts as ready; indexOfFirst then gives -1, which is emitted too.
            it.isEmpty() || it.none {
                it.isLoading
            }
        }.combine(viewModel.selectedLevel.filterNotNull()) { levels, selectedLevel ->
            levels.indexOfFirst { selectedLevel.level == it.level }
        }.distinctUntilChanged().collectLatest {
            // A newer index cancels this pending delay, so only the latest index leads to a
            // scroll.
            delay(400)
            viewModel.actions.emit(LevelChooserAction.ScrollToPosition(it))
        }
    }
}

/*
 * Once a mode is set, fetches the level progressions for the current user's target language and
 * writes every emitted list into the view model's levelProgressions state.
 */
package app.dashboard.levelchooser

import androidx.lifecycle.viewModelScope
import com.belriria.student.feature.dashboard.level_chooser.LevelChooserMode
import com.belriria.student.feature.dashboard.level_chooser.LevelChooserViewModelImpl
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class LevelProgressionsLoader(
    private val viewModel: LevelChooserViewModelImpl
) {
    /**
     * Suspends until modeFlow holds a non-null mode and reads it only once, so a mode that changes
     * later does not trigger another load.
     */
    suspend fun load() {
        // Both modes load the progressions for the user's target language
        when (viewModel.modeFlow.filterNotNull().first()) {
            is LevelChooserMode.SelectLevel,
            is LevelChooserMode.ChangeLevel -> {
                // targetLanguage is asserted non-null, so a user without one makes this throw
                // NullPointerException.
                val user = viewModel.userRepository.getCurrentUser()
                viewModel.processErrors(
                    viewModel.contentRepository.getLevelProgressions(user.targetLanguage!!)
                ) {
                    // The retry launches a fresh load in viewModelScope, which waits for the mode
                    // again and fetches the current user again.
                    setRetry("getLevelProgressions") { _ ->
                        viewModel.viewModelScope.launch { load() }
                    }
                }.collectLatest {
                    viewModel.levelProgressions.value = it
                }
            }
        }
    }
}

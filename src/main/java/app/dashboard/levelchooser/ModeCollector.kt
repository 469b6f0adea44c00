/*
 * Sets the primary button's text from the level chooser's mode and updates it again on each
 * non-null mode the flow emits.
 */
package app.dashboard.levelchooser

import com.application.xeropan.R
import com.belriria.student.feature.dashboard.level_chooser.LevelChooserFragment
import com.belriria.student.feature.dashboard.level_chooser.LevelChooserMode
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

class ModeCollector(
    private val fragment: LevelChooserFragment
) {
    suspend fun collectMode() {
        fragment.viewBinding.modeFlow.filterNotNull().collectLatest { mode ->
            val title = when (mode) {
                is LevelChooserMode.ChangeLevel -> {
                    // requireContext throws if the fragment is not attached, so collect this only
                    // while the fragment is attached.
                    fragment.requireContext().getString(R.string.continue_button_label)
                }
                is LevelChooserMode.SelectLevel -> {
                    fragment.requireContext().getString(R.string.level_chooser_show_lessons)
                }
            }
            fragment.binding.primaryButton.setText(title)
        }
    }
}

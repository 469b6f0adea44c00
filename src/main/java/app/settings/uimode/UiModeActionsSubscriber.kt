/*
 * Collects the fragment's view model actions and pops the navigation back stack on Close,
 * suspending the caller for as long as collection runs.
 */
package app.settings.uimode

import androidx.navigation.fragment.findNavController
import com.belriria.student.feature.dashboard.settings.ui_mode_switcher.UiModeSwitcherFragment
import kotlinx.coroutines.flow.collect

internal suspend fun UiModeSwitcherFragment.subscribeToActions() {
    viewModel.actions
        .collect { action ->
            when(action) {
                UiModeAction.Close -> findNavController().popBackStack()
            }
        }
}

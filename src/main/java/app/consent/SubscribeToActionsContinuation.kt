/*
 * Navigates up whenever the view model emits Close. collectLatest suspends while collecting, so
 * callers launch this in its own coroutine.
 */
package app.consent

import com.belriria.student.feature.dashboard.settings.consent_settings.ConsentModeSettingsFragment
import kotlinx.coroutines.flow.collectLatest
import androidx.navigation.fragment.NavHostFragment

suspend fun ConsentModeSettingsFragment.subscribeToActions() = viewModel.actions.collectLatest { action ->
    when (action) {
        SettingsAction.Close -> NavHostFragment.findNavController(this).navigateUp()
    }
}

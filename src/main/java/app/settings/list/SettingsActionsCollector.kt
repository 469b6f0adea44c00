/*
 * Collects the fragment's view-model actions and hands each one to a new SettingsActionHandler.
 * Because it uses collectLatest, a handler that is still suspended when the next action arrives is
 * cancelled.
 */
package app.settings.list

import com.belriria.student.feature.dashboard.settings.settings_list.SettingsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class SettingsActionsCollector(
    private val fragment: SettingsFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.actions.collectLatest(
            action = SettingsActionHandler(
                fragment = fragment
            )
        )
    }
}

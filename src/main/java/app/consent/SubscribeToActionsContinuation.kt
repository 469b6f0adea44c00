package app.consent

import com.belriria.student.feature.dashboard.settings.consent_settings.ConsentModeSettingsFragment
import kotlinx.coroutines.flow.collectLatest
import w3.c_2

/**
 * collectLatest cancels unfinished handling of an earlier action when a newer one arrives.
 */
suspend fun ConsentModeSettingsFragment.subscribeToActions() = viewBinding.onAction.collectLatest { action ->
    when (action) {
        // Close is handled through c_2.a on this fragment.
        SettingsAction.Close -> c_2.a(this).E()
    }
}

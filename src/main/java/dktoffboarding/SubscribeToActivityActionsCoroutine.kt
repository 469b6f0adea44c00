/*
 * Watches the fragment's shared view-model actions and restarts the app when a restart action
 * arrives; run suspends while it collects, so it must be called from a coroutine.
 */
package dktoffboarding

import app.auth.InstitutionalUserAction
import app.navigation2.LessonNavigator
import com.belriria.student.feature.institutional_user.dkt_offboarding.DktOffboardingFragment
import kotlinx.coroutines.flow.collectLatest

class SubscribeToActivityActionsCoroutine(private val fragment: DktOffboardingFragment) {

    suspend fun run() {
        // Only RestartApplication is acted on; every other shared action is ignored here.
        fragment.sharedViewModel.actions.collectLatest { action ->
            if (action is InstitutionalUserAction.RestartApplication) {
                // requireActivity throws IllegalStateException if the fragment is detached when
                // the action arrives.
                LessonNavigator.restartApp(fragment.requireActivity())
            }
        }
    }
}

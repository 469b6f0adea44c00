/*
 * Declares what an offboarding screen's view model exposes: four nullable text flows, a flag for
 * DKT login, a setter for the texts, dismiss and restart callbacks, and a stream of
 * OffboardingAction values.
 */
package dktoffboarding

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import kotlinx.coroutines.flow.StateFlow

interface OffboardingView : ErrorAwareViewModel, ActionViewModel<OffboardingAction> {
    val title: StateFlow<String?>
    val description: StateFlow<String?>
    val primaryLabel: StateFlow<String?>
    val secondaryLabel: StateFlow<String?>

    val dktLoginEnabled: StateFlow<Boolean>

    fun showOffboarding(
        title: String,
        description: String,
        primaryLabel: String,
        secondaryLabel: String,
    )

    fun onDismiss()

    fun onRestart()
}

/*
 * Turns the trial explainer screen's action stream into UI effects. Each action collected from the
 * fragment's screen model goes to a dispatcher, which opens the shop with its back button enabled,
 * pops the navigation stack, or finishes the whole activity.
 */
package app.di.analytics

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.navigation.navigateSafely
import com.belriria.student.feature.billing.trial_explainer.TrialExplainerFragment
import kotlinx.coroutines.flow.collectLatest

object ActionSubscriber {

    /**
     * Suspends for as long as the calling coroutine runs, and builds a fresh dispatcher for each
     * action.
     */
    suspend fun subscribeToActions(fragment: TrialExplainerFragment) {
        fragment.getScreenModel().actions.collectLatest {
            ActionDispatcher(fragment).dispatch(it)
        }
    }

    class ActionDispatcher(private val fragment: Fragment) {
        fun dispatch(action: TrialExplainerAction) {
            when (action) {
                TrialExplainerAction.NavigateToShop -> {
                    fragment.findNavController().navigateSafely(
                        TrialExplainerToShopAction(
                            true
                        )
                    )
                }

                TrialExplainerAction.Close -> fragment.requireActivity().finish()

                TrialExplainerAction.NavigateBack -> fragment.findNavController().navigateUp()

            }
        }
    }
}

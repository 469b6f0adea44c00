/*
 * Collects the fragment's view model actions and turns each one into navigation; run suspends
 * until that collection ends or is cancelled.
 */
package app.billing.familyproduct

import androidx.navigation.fragment.findNavController
import com.belriria.student.feature.billing.family_product_info.FamilyProductInfoFragment
import kotlinx.coroutines.flow.FlowCollector

class SubscribeToActionsCoroutine(private val fragment: FamilyProductInfoFragment) {

    suspend fun run() {
        fragment.viewModel.actions.collect(ActionCollector(fragment))
    }

    private class ActionCollector(
        private val fragment: FamilyProductInfoFragment,
    ) : FlowCollector<FamilyProductAction> {

        override suspend fun emit(value: FamilyProductAction) {
            when (value) {
                // Close pops the fragment off the back stack with navigateUp; a new
                // FamilyProductAction subtype needs its own branch here.
                FamilyProductAction.Close -> fragment.findNavController().navigateUp()
            }
        }
    }
}

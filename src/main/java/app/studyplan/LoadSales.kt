/*
 * Fetches sales for the onboarding position and keeps the latest result in the view model's
 * salesInfo state.
 */
package app.studyplan

import com.belriria.student.model.billing.sales.SalesPosition
import kotlinx.coroutines.flow.collectLatest

class LoadSales(private val viewModel: StudyPlanViewModelImpl) {

    suspend operator fun invoke() {
        val flow = viewModel.processErrors(
            flow = viewModel.subscriptionRepository.getSales(
                SalesPosition.ONBOARDING
            ),
            configuration = {
                // Errors are not handled here
                setOnEach{ _, _ ->
                    false
                }
            },
        )

        // Each emission overwrites salesInfo, so only the most recent sales value remains.
        flow.collectLatest {
            viewModel.salesInfo.value = it
        }
    }

}

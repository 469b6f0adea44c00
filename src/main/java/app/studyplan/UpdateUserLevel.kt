/*
 * Sends one level update to the user repository through the view model's error wrapper. The retry
 * builds a fresh UpdateUserLevel with the same level.
 */
package app.studyplan

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

class UpdateUserLevel(private val viewModel: StudyPlanViewModelImpl, private val level: Int) {

    /**
     * This body never reads cause. The retry lambda's own parameter shadows it.
     */
    suspend operator fun invoke(cause: Throwable) {
        val flow = viewModel.processErrors(
            flow = flow { emit(viewModel.userRepository.updateLevel(level)) },
            configuration = {
                setRetry("updateUserLevel") { cause ->
                    UpdateUserLevel(viewModel, level).invoke(cause)
                }
            }
        )

        // An empty collect only drives the flow so the update runs, and the emitted result is
        // discarded.
        flow.collect()
    }

}

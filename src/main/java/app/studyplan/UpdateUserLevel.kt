package app.studyplan

import kotlinx.coroutines.flow.collect

class UpdateUserLevel(private val viewModel: StudyPlanViewModelImpl, private val level: Int) {

    suspend operator fun invoke(cause: Throwable) {
        val flow = viewModel.processErrors(
            flow = viewModel.getUserRepository().getSessionsForLevel(level),
            errorBlock = {
                setRetry("updateUserLevel") { cause ->
                    UpdateUserLevel(viewModel, level).invoke(cause)
                }
            }
        )

        // Collected only for its side effects; emitted values are ignored.
        flow.collect()
    }

}

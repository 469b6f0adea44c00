package dashboard.learn

import com.belriria.student.feature.dashboard.learn.LearnFragment
import kotlinx.coroutines.flow.collectLatest

private suspend fun LearnFragment.subscribeToStartupActions() {
    // collectLatest cancels handling of an older startup action when a newer one arrives.
    sharedViewModel.observeStartupAction().collectLatest { action ->
        screenModel.handleStartupAction(action)
    }
}

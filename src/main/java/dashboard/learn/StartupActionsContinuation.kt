/*
 * Forwards each non-null startup action from the event tracker to the screen model while the
 * calling coroutine stays active.
 */
package dashboard.learn

import com.belriria.student.feature.dashboard.learn.LearnFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun LearnFragment.subscribeToStartupActions() {
    eventTracker.startupAction.filterNotNull().collectLatest { action ->
        screenModel.onStartupAction(action)
    }
}

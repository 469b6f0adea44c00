/*
 * Routes practice actions to navigation; collectLatest cancels an unfinished handler when a newer
 * action arrives.
 */
package practice

import com.belriria.student.feature.dashboard.practice.PracticeFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun subscribeToActions(fragment: PracticeFragment) {
    fragment.viewModel.actions.collectLatest(NavigateToShopCollector(fragment))
}

/*
 * Suspends while collecting the fragment view model's actions, opening the Play Store for the
 * single navigation action.
 */
package app.updateversion

import app.navigation2.LessonNavigator
import com.belriria.student.feature.full_screen_blocker.update_version.UpdateVersionFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * collectLatest cancels a handler still running when a newer action arrives.
 */
suspend fun UpdateVersionFragment.collectActions() = viewModel.actions.collectLatest { action ->
    when (action) {
        UpdateVersionAction.NavigateToPlayStorePage -> LessonNavigator.openPlayStore(requireActivity())
    }
}

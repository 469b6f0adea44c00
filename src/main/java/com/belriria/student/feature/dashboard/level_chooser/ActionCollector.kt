/*
 * Turns each action from the level chooser's view model into a UI effect on the owning fragment.
 * Depending on the action, it publishes a fragment result under one of two request keys, pops the
 * navigation back stack, scrolls the level list or starts the placement test. It keeps only the
 * fragment reference, so it must run while the fragment's view exists, because scrolling reads
 * binding, which throws once the view is destroyed.
 */
package com.belriria.student.feature.dashboard.level_chooser

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.belriria.student.feature.dashboard.level_chooser.LevelChooserFragment.Companion.SELECTED_LEVEL_BUNDLE_KEY
import com.belriria.student.feature.dashboard.level_chooser.LevelChooserFragment.Companion.SELECTED_LEVEL_NAME_DETAILS_BUNDLE_KEY
import com.belriria.student.feature.dashboard.level_chooser.LevelChooserFragment.Companion.SELECTED_LEVEL_NAME_DETAILS_REQUEST_KEY
import com.belriria.student.feature.dashboard.level_chooser.LevelChooserFragment.Companion.SELECTED_LEVEL_REQUEST_KEY
import kotlinx.coroutines.flow.FlowCollector
import app.navigation2.LessonNavigator

class ActionCollector(private val fragment: LevelChooserFragment) :
    FlowCollector<LevelChooserAction> {

    override suspend fun emit(value: LevelChooserAction) {
        when (value) {
            is LevelChooserAction.SendResultAndDismiss -> {
                // The result is stored with the fragment manager before the back stack is popped,
                // so a listener registered under this request key on the screen below receives the
                // chosen level.
                fragment.setFragmentResult(
                    SELECTED_LEVEL_REQUEST_KEY, bundleOf(
                        SELECTED_LEVEL_BUNDLE_KEY to value.selectedLevel,
                    )
                )

                fragment.findNavController().popBackStack()
            }
            is LevelChooserAction.SendResult -> {
                // This uses the same key as the dismissing variant but leaves the sheet open, so a
                // later result under this key replaces a pending one that was not yet delivered.
                fragment.setFragmentResult(
                    SELECTED_LEVEL_REQUEST_KEY, bundleOf(
                        SELECTED_LEVEL_BUNDLE_KEY to value.selectedLevel,
                    )
                )
            }
            is LevelChooserAction.SendSelectedLevelNameDetailsAndDismiss -> {
                fragment.setFragmentResult(
                    SELECTED_LEVEL_NAME_DETAILS_REQUEST_KEY, bundleOf(
                        SELECTED_LEVEL_NAME_DETAILS_BUNDLE_KEY to value.levelNameDetails,
                    )
                )

                fragment.findNavController().popBackStack()
            }
            is LevelChooserAction.ScrollToPosition -> {
                fragment.binding.recyclerView.scrollToPosition(value.position)
            }
            is LevelChooserAction.StartPlacementTest -> {
                // The fragment's launcher has an empty callback, so whatever the placement test
                // activity returns is ignored here.
                LessonNavigator.startPlacementTest(
                    fragment.requireActivity(),
                    value.arguments,
                    fragment.resultLauncher
                )
            }
        }
    }
}

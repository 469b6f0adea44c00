/*
 * Turns screen model actions into navigation for the story intro fragment. Both branches first
 * report the step for the fragment's current argument stage, not the next one. Then the fragment
 * either reopens itself with the new stage or hands the lesson type to the shared view model.
 */
package preferences

import app.onboarding.toType as storyIntroStageToType
import com.belriria.student.feature.onboarding.story_intro.StoryIntroFragment
import app.navigation.navigateSafely
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collectLatest

suspend fun StoryIntroFragment.subscribeToActions() {
    // collectLatest cancels the handling of an earlier action if a newer one arrives while it is
    // still suspended.
    getScreenModel().actions.collectLatest { action ->
        when (action) {
            is StoryIntroAction.NavigateToNextStage -> {
                sharedViewModel.showStep(navArgs.stage.storyIntroStageToType())
                findNavController().navigateSafely(
                    ActionStoryIntroFragmentSelf(
                    stage = action.nextStage
                ))
            }

            is StoryIntroAction.NavigateToStudyPlan -> {
                sharedViewModel.showStep(navArgs.stage.storyIntroStageToType())
                sharedViewModel.navigateToStudyPlan(action.lessonType)

            }
        }
    }
}

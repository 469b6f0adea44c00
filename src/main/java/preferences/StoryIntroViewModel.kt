/*
 * Contract for the story intro screen model: the fragment supplies a stage, observes it, and
 * reports continue taps.
 */
package preferences

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import com.belriria.student.feature.onboarding.story_intro.StoryIntroStage
import kotlinx.coroutines.flow.StateFlow

interface StoryIntroViewModel : ErrorAwareViewModel, ActionViewModel<StoryIntroAction> {
    val stage: StateFlow<StoryIntroStage?>
    fun setStage(stage: StoryIntroStage)
    fun onContinueButtonClicked()
}

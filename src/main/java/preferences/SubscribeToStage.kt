/*
 * Updates the header text whenever the screen model's stage changes, skipping the initial null.
 */
package preferences

import com.application.xeropan.R
import com.belriria.student.feature.onboarding.story_intro.StoryIntroFragment
import com.belriria.student.feature.onboarding.story_intro.StoryIntroStage
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

suspend fun StoryIntroFragment.subscribeToStage() {
    getScreenModel().stage.filterNotNull().collectLatest { stage ->
        binding.header.setText(
            requireContext().getString(
                when (stage) {
                    // The two final stages, which lead out of the intro, get the last-continue
                    // label. Every other stage gets the ordinary continue label.
                    StoryIntroStage.ONBOARDING_LESSON, StoryIntroStage.PLACEMENT_TEST -> R.string.story_intro_last_continue_button_label
                    else -> R.string.continue_button_label
                }
            )
        )
    }
}

/*
 * One-shot navigation commands that the story intro view model emits and subscribeToActions turns
 * into screen changes.
 */
package preferences

import com.belriria.student.feature.onboarding.story_intro.StoryIntroStage
import com.belriria.student.model.core.LessonType

sealed class StoryIntroAction  {
    data class NavigateToNextStage(val nextStage: StoryIntroStage)  : StoryIntroAction()
    data class NavigateToStudyPlan(val lessonType: LessonType)  : StoryIntroAction()
}

/*
 * Contract for the study plan screen's view model. It exposes animation state, level info and
 * current level as state flows and emits StudyPlanAction values. It receives the screen's button,
 * back, sales, lesson and animation events.
 */
package app.studyplan

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import progress.CurrentLevelInfoDto
import com.belriria.student.model.core.LessonType
import feature.onboarding.items.Level
import kotlinx.coroutines.flow.StateFlow

interface StudyPlanViewModel: ErrorAwareViewModel, ActionViewModel<StudyPlanAction> {
    val isAnimationFinished: StateFlow<Boolean>
    val levelInfo: StateFlow<CurrentLevelInfoDto?>
    val currentLevel: StateFlow<Level?>

    fun onStartStudyButtonClicked()
    fun setLessonType(lessonType: LessonType)
    fun onBackPressed()
    fun onSalesClosed()
    fun onLessonFinished(level: Int?)
    fun onAnimationFinished()
    fun onAnimationReset()
}

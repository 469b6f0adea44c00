/*
 * Holds the current intro stage and, on each continue tap, picks where to go next and emits that
 * choice on the actions flow. A tap only acts once setStage has supplied a stage, because the tap
 * coroutine suspends until stage is non-null. FIRST leads to SECOND and SECOND to THIRD. THIRD
 * leads to PLACEMENT_TEST or ONBOARDING_LESSON, depending on the configured intro lesson type.
 * Those two final stages leave the intro for the study plan.
 */
package preferences

import androidx.lifecycle.viewModelScope
import app.action.ActionFlowFactory.create
import app.base.BaseViewModelImpl
import app.crashlytics.ExceptionRecorder
import app.settings.AppSettingsRepository
import app.user.repository.UserRepository
import com.belriria.student.feature.onboarding.story_intro.StoryIntroStage
import com.belriria.student.model.core.LessonType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class StoryIntroViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    private val appSettingsRepository: AppSettingsRepository
) : BaseViewModelImpl(crashlytics, userRepository), StoryIntroViewModel {

    /**
     * Starts as null, and observers filter nulls, so they see nothing until setStage runs.
     */
    private val _stage = MutableStateFlow<StoryIntroStage?>(null)
    override val stage: StateFlow<StoryIntroStage?> = _stage.asStateFlow()

    override val actions = create<StoryIntroAction>()

    override fun setStage(stage: StoryIntroStage) {
        _stage.value = stage
    }

    private fun emitStage(stage: StoryIntroStage) {
        actions.emit(StoryIntroAction.NavigateToNextStage(stage))
    }

    override fun onContinueButtonClicked() {
        viewModelScope.launch {
            // Takes one non-null value and stops collecting, so the when runs once per tap. Rapid
            // taps each launch their own coroutine and emit their own action.
            when (stage.filterNotNull().first()) {
                StoryIntroStage.FIRST -> emitStage(StoryIntroStage.SECOND)
                StoryIntroStage.SECOND -> emitStage(StoryIntroStage.THIRD)
                StoryIntroStage.THIRD -> {
                    // The last intro stage depends on the configured intro lesson type
                    val lessonType: LessonType = appSettingsRepository.introLessonType.first()

                    emitStage(
                        when (lessonType) {
                            // Only PLACEMENT_TEST maps to the placement stage. Every other lesson
                            // type, such as ONBOARDING_LESSON, falls through to the onboarding
                            // lesson stage.
                            LessonType.PLACEMENT_TEST -> StoryIntroStage.PLACEMENT_TEST
                            else -> StoryIntroStage.ONBOARDING_LESSON
                        }
                    )
                }

                StoryIntroStage.ONBOARDING_LESSON -> {
                    actions.emit(StoryIntroAction.NavigateToStudyPlan(LessonType.ONBOARDING_LESSON))
                }

                StoryIntroStage.PLACEMENT_TEST -> {
                    actions.emit(StoryIntroAction.NavigateToStudyPlan(LessonType.PLACEMENT_TEST))
                }
                else -> Unit
            }
        }
    }
}

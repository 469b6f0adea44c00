/*
 * Runs a lesson result summary screen. showLessonResultSummary stores the summary, sets the
 * old-level flag from the user's level and then emits a timed series of animation actions through
 * the action flow. Skill items and learned expressions are state flows derived from the stored
 * summary and collected eagerly in viewModelScope. The level-up ratio is read from summary.user,
 * which must be non-null whenever showLessonResultSummary or onLevelTextViewFadeIn runs. The
 * button and dismiss handlers emit Close or a sales navigation action.
 */
package app.userprogress

import app.action.ActionFlow
import app.action.ActionFlowFactory
import app.base.BaseViewModelImpl
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import androidx.lifecycle.viewModelScope
import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummary
import com.belriria.student.model.billing.sales.SalesMode
import com.belriria.student.model.learning.expression.Expression
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class UserProgressSummaryViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository
) : BaseViewModelImpl(crashlytics, userRepository),
    UserProgressSummaryView {

    /**
     * Starts as a default LessonResultSummary, so readers see that value until
     * showLessonResultSummary replaces it.
     */
    private val _resultSummary = MutableStateFlow(LessonResultSummary())
    private val resultSummary = _resultSummary.asStateFlow()
    /**
     * Exposed as the loading state through observeLoading, and cleared by showNextLesson.
     */
    private val _showOldLevel = MutableStateFlow(false)
    private val showOldLevel = _showOldLevel.asStateFlow()

    // Skill types with an unknown key are left out
    val skillItems = _resultSummary
        .mapNotNull {
            // When skillTypes is null the whole emission is dropped, so skillItems keeps its
            // previous list rather than becoming empty.
            it.skillTypes?.mapNotNull { skillType ->
                when (skillType.key) {
                    "speaking" -> SkillItem.Speaking(skillType.name)
                    "listening" -> SkillItem.Listening(skillType.name)
                    "vocabulary" -> SkillItem.Vocabulary(skillType.name)
                    "reading" -> SkillItem.Reading(skillType.name)
                    "writing" -> SkillItem.Writing(skillType.name)
                    else -> null
                }
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * A null learnedExpressions is skipped in the same way, keeping the last list.
     */
    val learnedExpressions = _resultSummary
        .mapNotNull { it.learnedExpressions }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    
    override val actions: ActionFlow<SummaryAction> = ActionFlowFactory.create(this)

    val getActions: ActionFlow<SummaryAction> get() = actions

    override fun observeLoading(): StateFlow<Boolean> {
        return showOldLevel
    }

    override fun observeSummaryItems(): StateFlow<List<SkillItem>> {
        return skillItems
    }

    override fun onLevelTextViewFadeIn() {
        viewModelScope.launch {
            // Waits 600 ms after the fade-in, then replays the ring chart with the level-up flag
            // set to false. user is force-unwrapped, so a summary without a user throws here.
            delay(600)
            actions.emit(
                SummaryAction.PlayRingChartAnimation(
                    observeLessonResultSummary().value.user!!.level.levelUpRatio,
                    false
                )
            )
        }
    }

    override fun dismiss() {
        actions.emit(SummaryAction.Close)
    }

    override fun observeLessonResultSummary(): StateFlow<LessonResultSummary> {
        return resultSummary
    }

    override fun onPrimaryButtonClicked() {
        viewModelScope.launch {
            val summary = observeLessonResultSummary().first()
            // A non-null salesInfo leads to sales navigation with that info preloaded; otherwise
            // the screen closes.
            val action = summary.salesInfo?.let { SummaryAction.NavigateToSales(SalesMode.Preloaded(it)) }
                ?: SummaryAction.Close
            actions.emit(action)
        }
    }

    override fun showLessonResultSummary(resultSummary: LessonResultSummary) {
        viewModelScope.launch {
            // The review prompt is emitted before the new summary is stored or any animation
            // starts.
            if (resultSummary.showInAppReview) {
                actions.emit(SummaryAction.ShowInAppReview)
            }
            _resultSummary.value = resultSummary
            // A level-up makes observeLoading report true until the level text fades out.
            _showOldLevel.value = resultSummary.user!!.level.isLevelUp()
            // Waits 400 ms before the collected-XP animation, then 1500 ms more before the
            // remaining actions, so the primary button is activated only after at least 1.9 s.
            delay(400)
            actions.emit(SummaryAction.PlayCollectedXPAnimation)
            delay(1500)
            actions.emit(SummaryAction.PlayCurrentAndStillNeedXPAnimation)
            actions.emit(
                SummaryAction.PlayRingChartAnimation(
                    resultSummary.user!!.level.levelUpRatio,
                    resultSummary.user!!.level.isLevelUp()
                )
            )
            actions.emit(SummaryAction.ActivatePrimaryButton)
        }
    }

    /**
     * The level text fading out ends the old-level state through showNextLesson.
     */
    override fun onLevelTextViewFadeOut() = showNextLesson()

    override fun showNextLesson() {
        _showOldLevel.value = false
    }

    fun getActionEvents(): ActionFlow<SummaryAction> {
        return actions
    }

    override fun observeExpressions(): StateFlow<List<Expression>> {
        return learnedExpressions
    }
}

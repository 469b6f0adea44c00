/*
 * Backs the lesson result screen: bindArgs records the lesson type, maps it to an ExamType
 * appearance and starts evaluation through LessonRepository at once. Each summary the evaluation
 * emits is stored in resultSummary. The pending RecentLessonCard analytics event is then updated
 * and deleted, and layout and button actions go out through the shared actions flow. Later UI
 * callbacks read the stored summary: onAnimationsFinished paces star and confetti actions, and
 * onPrimaryButtonClicked picks the exit route. Both act on the initial placeholder summary if
 * evaluation has not emitted yet.
 */
package app.di.lesson

import androidx.lifecycle.viewModelScope
import analytics2.Analytics
import analytics2.AnalyticsEvent
import analytics2.PendingEventParams
import api.request.LessonEvaluationRequest
import app.action.ActionFlow
import app.base.BaseViewModelImpl
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummary
import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummaryArgs
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.user.User
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import lesson.repository.LessonRepository

class LessonResultSummaryViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    private val lessonRepository: LessonRepository,
    private val analytics: Analytics
) : BaseViewModelImpl(crashlytics, userRepository), LessonResultSummaryContract {

    /**
     * Holds the default appearance until bindArgs replaces it.
     */
    private val _appearance = MutableStateFlow(ExamType.CORRECT_ANSWERS_WITHOUT_STARS)
    override val appearance: StateFlow<ExamType> = _appearance.asStateFlow()

    private val _resultSummary = MutableStateFlow(
        LessonResultSummary(
            isLousyLesson = false,
        )
    )
    override val resultSummary: StateFlow<LessonResultSummary> = _resultSummary.asStateFlow()
    /**
     * Stays null until bindArgs runs; while it is null, onPrimaryButtonClicked falls to its
     * non-exam branch.
     */
    private val lessonType = MutableStateFlow<LessonType?>(null)

    override val actions = ActionFlow<LessonSummaryAction>(this)

    /**
     * Returns the same ActionFlow instance as actions, not a copy.
     */
    val actionEvents: ActionFlow<LessonSummaryAction>
        get() = actions

    override fun bindArgs(args: LessonResultSummaryArgs) {

        lessonType.value = args.lessonType

        // Example: PA_EXAM_FOR_TOPIC gives PA_EXAM, and any type not listed here, such as a future
        // enum value, gets CORRECT_ANSWERS_WITH_STARS.
        _appearance.value = when (args.lessonType) {
            LessonType.WEEKLY,
            LessonType.GRAMMAR_PRACTICE,
            LessonType.VOCABULARY_PRACTICE,
            LessonType.BONUS_LESSON,
            LessonType.EXPRESSION_EXERCISE,
            LessonType.ONBOARDING_LESSON,
            LessonType.LEVEL_UP -> ExamType.CORRECT_ANSWERS_WITHOUT_STARS
            LessonType.PA_EXAM_FOR_LEVEL, LessonType.PA_EXAM_FOR_TOPIC -> ExamType.PA_EXAM
            LessonType.PLACEMENT_TEST -> ExamType.PLACEMENT_TEST
            LessonType.CHAT_BOT -> ExamType.SUBTITLE_WITH_STARS
            else -> ExamType.CORRECT_ANSWERS_WITH_STARS
        }

        // Declared as a local function so the retry handler can call it again with the same
        // captured args; each call launches a separate coroutine.
        fun evaluateLesson() {
            viewModelScope.launch {
                // Read before the request so the returned user's target language can be compared
                // against the local one.
                val user = userRepository.getCurrentUser()
                val request = LessonEvaluationRequest(
                        sessionId = args.sessionId,
                        progression = args.progression,
                        reachedGoals = args.previousReachedGoals,
                        assignmentId = args.assignmentId
                )

                // onEach syncs the user before collect stores the summary, so caching or the
                // language reset finishes before any UI action is sent.
                processErrors(
                    lessonRepository.evaluate(request, args.lessonType).onEach {
                        val remoteUser = it.user
                        // A returned user with another target language is reset to the local user's one
                        if (remoteUser != null && remoteUser.targetLanguage?.code != user.targetLanguage?.code) {
                            resetUserToOriginalTargetLanguage(user)
                        } else it.user?.let { user -> userRepository.cacheAndReturnUser(user) }
                    }
                ) {
                    // Retry reruns the whole evaluation, including a fresh read of the current
                    // user.
                    setRetry("evaluateLesson") {
                        evaluateLesson()
                    }
                    // Dismissing the error closes the screen instead of leaving it without a
                    // summary.
                    onDismiss {
                        actions.send(LessonSummaryAction.CloseScreen)
                    }
                }.collect { summary ->
                        _resultSummary.value = summary
                        // The pending event for this lesson type gets the solution percentage
                        // first; the deletion that follows uses the same type and key.
                        analytics.updatePendingEvent(
                            PendingEventParams(
                                typeClass = AnalyticsEvent.RecentLessonCard::class,
                                key = args.lessonType
                            )
                        ) {
                            copy(solutionPercentage = summary.solutionPercentage)
                        }
                        analytics.deletePendingEvents(
                            PendingEventParams(
                                typeClass = AnalyticsEvent.RecentLessonCard::class,
                                key = args.lessonType
                            )
                        )
                        // The layout animation uses the appearance chosen in bindArgs; only the
                        // no-star appearance also gets the completed animation.
                        actions.send(LessonSummaryAction.PlayLayoutAnimation(appearance.value))
                        actions.send(LessonSummaryAction.ActivatePrimaryButton)
                        if (appearance.value == ExamType.CORRECT_ANSWERS_WITHOUT_STARS) {
                            actions.send(LessonSummaryAction.PlayLessonCompletedAnimation)
                        }
                    }
            }
        }
        evaluateLesson()
    }

    private suspend fun resetUserToOriginalTargetLanguage(user: User) {
        // The flow is collected with no action, only to run the request; the distinct retry key
        // repeats just this reset.
        processErrors(
            userRepository.getLanguageSettings(
                targetLanguage = user.targetLanguage!!,
                sourceLanguage = user.sourceLanguage!!, level = user.currentLevel
            )
        ) {
            setRetry("resetUserToOriginalTargetLanguage") {
                resetUserToOriginalTargetLanguage(user)
            }
        }.collect()
    }

    /**
     * With three stars the sequence is 600 ms, star 1, 400 ms, star 2, 400 ms, star 3, then 400 ms
     * and confetti, about 1.8 s in total. With no stars it only waits 400 ms and sends nothing.
     */
    override fun onAnimationsFinished() {
        viewModelScope.launch {
            val summary = resultSummary.value
            summary.actualReachedStars?.let {
                // The star count is converted with toInt, and stars are numbered from 1 in the
                // actions.
                for (i in (0..<it.toInt())) {
                    delay(if (i == 0) 600L else 400L)
                    actions.send(LessonSummaryAction.PlayStarAnimation(i + 1))
                }
            }
            delay(400)
            if (summary.actualReachedStars?.toInt() == 3) {
                actions.send(LessonSummaryAction.PlayConfettiAnimation)
            }
        }
    }

    override fun onPrimaryButtonClicked() {
        viewModelScope.launch {
            // first() on a StateFlow returns the current value at once.
            val summary = resultSummary.first()
            // PA exams close the screen. Other lessons return the recommended level if the summary
            // has one, or else open the progress summary with it.
            actions.send(
                when (lessonType.first()) {
                    in listOf(LessonType.PA_EXAM_FOR_LEVEL, LessonType.PA_EXAM_FOR_TOPIC) -> LessonSummaryAction.CloseScreen
                    else -> summary.recommendedLevel?.let { LessonSummaryAction.ReturnRecommendedLevel(recommendedLevel = it.toInt()) }
                        ?: LessonSummaryAction.NavigateToUserProgressSummary(summary)
                }
            )
        }
    }

    /** Plays the layout of the current appearance again. */
    override fun refreshUi() = actions.send(LessonSummaryAction.PlayLayoutAnimation(appearance.value))
}

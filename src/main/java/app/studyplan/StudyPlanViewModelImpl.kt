/*
 * Drives the study plan screen. A lesson type set by the screen starts either the onboarding
 * lesson or the placement test. Later results and button presses become StudyPlanAction navigation
 * events. Sales info is loaded only for non-pro users, and its presence decides whether the
 * continue button opens sales. The internal fields are visible to the helper steps LoadSales,
 * LoadCurrentLevelInfo and UpdateUserLevel, which are handed this view model.
 */
package app.studyplan

import analytics2.Analytics
import analytics2.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.action.ActionFlow
import app.base.BaseViewModelImpl
import app.crashlytics.ExceptionRecorder
import progress.CurrentLevelInfoDto
import app.lessoncontent.LessonSource
import app.subscription.SubscriptionRepository
import app.user.repository.UserRepository
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.model.billing.sales.SalesInfo
import com.belriria.student.model.billing.sales.SalesMode
import com.belriria.student.model.core.LessonType
import feature.onboarding.items.Level
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import retry.RetryController

class StudyPlanViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    internal val subscriptionRepository: SubscriptionRepository,
    private val analytics: Analytics,
    internal val retryController: RetryController,
) : BaseViewModelImpl(
    crashlytics,
    userRepository
), StudyPlanViewModel {

    /**
     * Holds the lesson type given to setLessonType and stays null until then.
     */
    private val argument = MutableStateFlow<LessonType?>(null)

    /**
     * Drops the initial null, so the collector in init waits until a type is set. Because argument
     * is a StateFlow, setting the same type again does not re-run the collector, while a different
     * type does.
     */
    private val firstArgument = argument.filterNotNull()

    override val actions = ActionFlow<StudyPlanAction>(this)

    private val _isAnimationFinished = MutableStateFlow(false)
    override val isAnimationFinished = _isAnimationFinished.asStateFlow()

    internal val _currentLevel = MutableStateFlow<Level?>(null)
    override val currentLevel = _currentLevel.asStateFlow()

    internal val _levelInfo = MutableStateFlow<CurrentLevelInfoDto?>(null)
    override val levelInfo = _levelInfo.asStateFlow()

    /**
     * onStartStudyButtonClicked reads its current value. A non-null value opens sales with that
     * info preloaded, while null falls through to the login or dashboard choice.
     */
    internal val salesInfo = MutableStateFlow<SalesInfo?>(null)

    init {
        // The current user is fetched once, and LoadSales is launched only when that user is not
        // pro.
        viewModelScope.launch {
            val currentUser = userRepository.getCurrentUser()
            if (!currentUser.isPro) {
                viewModelScope.launch { LoadSales(this@StudyPlanViewModelImpl)() }
            }
        }

        viewModelScope.launch {
            // Runs once for each distinct non-null lesson type. After loading the user it waits a
            // fixed 300 ms before tracking and emitting. Any type other than ONBOARDING_LESSON or
            // PLACEMENT_TEST throws IllegalArgumentException out of this coroutine.
            firstArgument.collect {
                val user = userRepository.getCurrentUser()
                val lessonId = user.onboardingLessonId
                delay(300)
                when (it) {
                    LessonType.ONBOARDING_LESSON -> {
                        // Without an onboarding lesson id, nothing is tracked and no lesson
                        // starts. The flow goes straight to onLessonFinished(null), which skips
                        // the level update and only reloads current level info.
                        if (lessonId != null) {
                            analytics.track(
                                AnalyticsEvent.ContinueLessonCard(
                                    lessonId = lessonId,
                                    lessonType = LessonType.ONBOARDING_LESSON,
                                    lessonSource = LessonSource.ONBOARDING
                                ),
                                AnalyticsEvent.RecentLessonCard(
                                    lessonId = lessonId,
                                    lessonType = LessonType.ONBOARDING_LESSON,
                                    lessonSource = LessonSource.ONBOARDING
                                )
                            )
                            actions.emit(
                                StudyPlanAction.StartOnboardingLesson(
                                    LessonArguments(
                                        lessonId,
                                        LessonType.ONBOARDING_LESSON
                                    )
                                )
                            )
                        } else {
                            onLessonFinished(null)
                        }
                    }

                    LessonType.PLACEMENT_TEST -> {
                        // The placement test has no lesson id, so both events and the
                        // LessonArguments carry only the type.
                        analytics.track(
                            AnalyticsEvent.ContinueLessonCard(
                                lessonId = null,
                                lessonType = LessonType.PLACEMENT_TEST,
                                lessonSource = LessonSource.ONBOARDING
                            ),
                            AnalyticsEvent.RecentLessonCard(
                                lessonId = null,
                                lessonType = LessonType.PLACEMENT_TEST,
                                lessonSource = LessonSource.ONBOARDING
                            )
                        )
                        actions.emit(
                            StudyPlanAction.StartPlacementTest(
                                LessonArguments(lessonType = LessonType.PLACEMENT_TEST)
                            )
                        )
                    }

                    else -> throw IllegalArgumentException("Invalid intro lesson type: ${it}")
                }
            }
        }
    }

    override fun onStartStudyButtonClicked() {
        viewModelScope.launch {
            // first() on a StateFlow returns its current value at once. If sales info has not
            // arrived yet, this press takes the non-sales path.
            val info = salesInfo.first()
            analytics.track(
                AnalyticsEvent.StudyPlanContinue(
                    type = AnalyticsEvent.StudyPlanContinue.Type.STUDY_PLAN_CONTINUE
                )
            )
            if (info != null) {
                actions.emit(StudyPlanAction.NavigateToSales(SalesMode.Preloaded(info)))
            } else {
                val user = userRepository.getCurrentUser()
                // Users flagged isUnknownTimeTraveller go to third-party login, and all others go
                // to the dashboard. onSalesClosed makes the same choice.
                when {
                    user.isUnknownTimeTraveller -> {
                        actions.emit(StudyPlanAction.NavigateToThirdPartyLogin)
                    }

                    else -> {
                        actions.emit(StudyPlanAction.NavigateToDashboard)
                    }
                }
            }
        }
    }

    /**
     * Setting a new, different value is what triggers the intro flow collected in init.
     */
    override fun setLessonType(lessonType: LessonType) {
        this.argument.value = lessonType
    }

    /**
     * Emits right away, with no coroutine and no user lookup, unlike the other navigation
     * handlers.
     */
    override fun onBackPressed() {
        actions.emit(StudyPlanAction.NavigateToDashboard)
    }

    override fun onSalesClosed() {
        viewModelScope.launch {
            val user = userRepository.getCurrentUser()
            when {
                user.isUnknownTimeTraveller -> {
                    actions.emit(StudyPlanAction.NavigateToThirdPartyLogin)
                }

                else -> {
                    actions.emit(StudyPlanAction.NavigateToDashboard)
                }
            }
        }
    }

    /**
     * With a level, UpdateUserLevel is invoked inline first and LoadCurrentLevelInfo is launched
     * after it. For example, onLessonFinished(3) updates the level to 3 and then reloads, while
     * null only reloads.
     */
    override fun onLessonFinished(level: Int?) {
        viewModelScope.launch {
            level?.let {
                UpdateUserLevel(this@StudyPlanViewModelImpl, it)(IllegalStateException())
            }
            viewModelScope.launch { LoadCurrentLevelInfo(this@StudyPlanViewModelImpl)() }
        }
    }

    override fun onAnimationFinished() {
        _isAnimationFinished.value = true
    }

    /**
     * The flag is cleared before StartAnimation is emitted, so isAnimationFinished reads false
     * while the animation replays until onAnimationFinished sets it true again.
     */
    override fun onAnimationReset() {
        _isAnimationFinished.value = false
        actions.emit(StudyPlanAction.StartAnimation)
    }
}

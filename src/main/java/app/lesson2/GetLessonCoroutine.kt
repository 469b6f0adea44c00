/*
 * Loads the current user's lesson for the first non-null lesson arguments and publishes each
 * emitted lesson to the view model's lesson state. Before that, it rewrites the pending
 * continue-card and recent-card analytics events with the loaded type and id, then sends the
 * continue-card events. When the view model is already ready, each review-flow emission lets one
 * more lesson through. On errors it registers a retry that relaunches the whole load in the view
 * model scope.
 */
package app.lesson2

import analytics2.AnalyticsEvent
import analytics2.PendingEventParams
import androidx.lifecycle.viewModelScope
import com.belriria.student.model.core.LessonType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

internal class GetLessonCoroutine(private val owner: LessonSharedViewModelImpl) {
    suspend fun invoke() {
        // Suspends until arguments are set; only the first non-null value is used, so later
        // argument changes do not affect this call.
        val lessonArguments = owner.lessonArgumentsFlow.filterNotNull().first()

        val user = owner.userRepository.getCurrentUser()

        val lessonFlow = owner.lessonRepository.getLesson(
            lessonId = lessonArguments.lessonId,
            lessonType = lessonArguments.lessonType,
            passedTargetLanguage = user.targetLanguage,
            expressionListType = lessonArguments.expressionListType,
            lessonSessionId = null,
            isReviewMode = lessonArguments.assignmentId != null,
        )
        // Each lesson is paired with one trigger value; a single Unit lets only the first lesson through.
        val reloadTrigger = if (owner.isReadyFlow.first()) owner.contentStateHolder.reviewFlow else flowOf(Unit)

        with(owner) {
            // Zip completes when either side completes, so with the single-Unit trigger the
            // collection ends after the first lesson.
            lessonFlow.zip(reloadTrigger) { lesson, _ -> lesson }
                .processErrors { setRetry("getLesson") { owner.viewModelScope.launch { invoke() } } }
        }.collectLatest { lesson ->
            owner.analytics.updatePendingEvent(
                PendingEventParams(AnalyticsEvent.ContinueLessonCard::class, lessonArguments.lessonType)
            ) { copy(
                lessonType = lesson.type,
                lessonId = lesson.id
            ) }

            owner.analytics.updatePendingEvent(
                PendingEventParams(AnalyticsEvent.RecentLessonCard::class, lessonArguments.lessonType)
            ) { copy(
                lessonType = lesson.type,
                lessonId = lesson.id
            ) }

            owner.analytics.sendPendingEvents(PendingEventParams(AnalyticsEvent.ContinueLessonCard::class, lesson.type))
            owner.lessonState.value = lesson
        }
    }
}

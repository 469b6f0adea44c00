/*
 * Loads a lesson and its unit together and, only for users who have finished onboarding, also
 * loads the classroom class. The first complete result records two analytics events and posts one
 * chatbot action built from the lesson arguments. Any error in loading instead clears the DKT
 * deeplink redirect and continues through the logged-in path.
 */
package com.belriria.student.feature.onboarding

import analytics2.AnalyticsEvent
import app.lessoncontent.LessonSource
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

internal suspend fun OnboardingViewModelImpl.openLessonForDktUserContinuation(
    lessonId: Long,
    unitId: Long,
    classroomClassId: Long,
) {
    // combine emits only after both the lesson flow and the unit flow have each produced a value,
    // and pairs their latest values.
    combine(
        lessonRepository.getLesson(lessonId, null, null, null, null, true),
        classroomRepository.getUnit(unitId)
    ) { lesson, unit -> lesson to unit }
        .flatMapLatest { (lesson, unit) ->
            // The classroom class is only looked up once the user has finished onboarding.
            val classroomClassFlow = if (userRepository.getCurrentUser().isOnboardingFinished) {
                classroomRepository.getClassroomClass(unit.classroomId, classroomClassId)
            } else {
                // flowOf(null) emits straight away, so users who have not finished onboarding
                // still get a triple, with a null class.
                flowOf(null)
            }
            classroomClassFlow.map { Triple(lesson, unit, it) }
        }
        .take(1)
        .processErrors {
            // On failure the redirect is cleared before onLoggedIn runs, and the lambda hands
            // false back to processErrors.
            onError {
                setDktDeeplinkRedirectAction(null)
                onLoggedIn()
                false
            }
        }
        .collectLatest { (lesson, unit, classroomClass) ->
            val lessonArgument =
                LessonArguments(lessonId, lesson.type, unit.id)

            analytics.track(
                arrayOf(
                    AnalyticsEvent.ContinueLessonCard(
                        lessonArgument.lessonId,
                        lessonArgument.lessonType,
                        LessonSource.ONBOARDING,
                        false
                    ),
                    AnalyticsEvent.RecentLessonCard(
                        lessonArgument.lessonId,
                        lessonArgument.lessonType,
                        LessonSource.ONBOARDING,
                        false
                    )
                ),
                false
            )

            // A loaded class sends RequestMicrophonePermission with that class; a null class sends
            // HideTranslation instead.
            classroomClass?.let {
                actionEmitter.post(ChatbotAction.RequestMicrophonePermission(lessonArgument, it))
            } ?: actionEmitter.post(ChatbotAction.HideTranslation(lessonArgument))
        }
}

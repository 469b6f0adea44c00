/*
 * Loads lessons and their progress from the lesson API as cold flows, turning responses into app
 * models. Each network call runs only when its flow is collected, and the caller's collector
 * receives any thrown error. Lesson loading and evaluation are handed to emitLesson and
 * emitEvaluation, with this repository passed in as the source of its services.
 */
package lesson.repository

import api.LessonApi
import api.request.LessonEvaluationRequest
import api.request.LessonProgressByLessonIdRequest
import app.factory.datetime.DateTimeProvider
import app.injection.LessonItemFactory
import app.lesson.LessonProgress
import app.expressions.AvailabilityStatus
import app.lesson.LessonCompletionStatus
import com.google.gson.Gson
import com.google.gson.JsonPrimitive
import lessons.LessonType2
import app.settings.AppSettingsRepository
import app.user.repository.UserRepository
import assignment.AssignmentLesson
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.core.TargetLanguage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LessonRepositoryImpl(
    internal val lessonApi: LessonApi,
    internal val lessonItemFactory: LessonItemFactory,
    internal val dateTimeProvider: DateTimeProvider,
    internal val userRepository: UserRepository,
    internal val appSettingsRepository: AppSettingsRepository
) : LessonRepository {
    
    override fun getLesson(
        languageId: Long?,
        lessonType: LessonType?,
        targetLanguage: TargetLanguage?,
        expressionListType: ExpressionListType?,
        startExpressionIndex: Long?,
        useOwnWords: Boolean
    ) = flow {
        // Passes this repository so emitLesson can reach the API, factory, time provider and
        // settings held in its fields.
        emitLesson(this@LessonRepositoryImpl, lessonType, targetLanguage, expressionListType, languageId, startExpressionIndex, useOwnWords)
    }

    override fun fetchByIds(lessonIds: List<Long>) = flow {
        val response = lessonApi.getLessonsByIds(
            LessonProgressByLessonIdRequest(lessonIds, null)
        )
        // Progress rows are always marked AVAILABLE. The completion text is upper-cased to match
        // the enum, so "completed" becomes COMPLETED, while an unknown value makes valueOf throw
        // and ends the flow.
        emit(response.lessons.map { lesson ->
            LessonProgress(
                lesson.id,
                lesson.stars,
                LessonCompletionStatus.valueOf(lesson.completion.uppercase()),
                AvailabilityStatus.AVAILABLE,
                lesson.title,
                null
            )
        })
    }

    override fun fetchForSession(languageCode: String, lessonIds: List<Long>): Flow<List<AssignmentLesson>> = flow {
        // An empty id list emits an empty list without making a network request.
        if (lessonIds.isEmpty()) {
            emit(emptyList())
            return@flow
        } else {
            // The language code goes into the request together with the ids.
            val response = lessonApi.getClassroomLessonsByIds(
                LessonProgressByLessonIdRequest(
                    lessonIds,
                    languageCode
                )
            )

            // Map results to AssignmentLesson objects
            val assignmentLessons = response.lessons.map { lesson ->
                AssignmentLesson(
                    lesson.id,
                    lesson.name,
                    lesson.title.orEmpty(),
                    AvailabilityStatus.AVAILABLE,
                    Gson().fromJson(JsonPrimitive(lesson.lessonType.orEmpty()), LessonType2::class.java) ?: LessonType2.AUDIO
                )
            }

            emit(assignmentLessons)
        }
    }

    override fun evaluate(request: LessonEvaluationRequest, lessonType: LessonType) = flow {
        // Evaluation runs only when the returned flow is collected, and emitEvaluation decides
        // what is emitted.
        emitEvaluation(this@LessonRepositoryImpl, lessonType, request)
    }
}

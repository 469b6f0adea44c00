package lesson.repository

import api.LessonApi
import api.request.LessonEvaluationRequest
import api.request.LessonProgressByLessonIdRequest
import app.factory.datetime.DateTimeProvider
import app.injection.LessonItemFactory
import app.lesson.LessonProgress
import app.lesson.LessonStatusDetails
import app.settings.AppSettingsRepository
import app.user.repository.UserRepository
import assignment.AssignmentLesson
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.core.TargetLanguage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Turns lesson API responses and item-factory output into cold flows; every method emits exactly
 * once per collection.
 */
class LessonRepositoryImpl(
    private val lessonApi: LessonApi,
    private val lessonItemFactory: LessonItemFactory,
    private val dateTimeProvider: DateTimeProvider,
    private val userRepository: UserRepository,
    private val appSettingsRepository: AppSettingsRepository
) : LessonRepository {
    
    override fun getLesson(
        languageId: Long?,
        lessonType: LessonType?,
        targetLanguage: TargetLanguage?,
        expressionListType: ExpressionListType?,
        startExpressionIndex: Long?,
        useOwnWords: Boolean
    ) = flow {
        // With useOwnWords set, the factory is never called and the flow emits an empty list,
        // whatever the other arguments are.
        val result = if (useOwnWords) {
            listOf()
        } else {
            lessonItemFactory.getLessonItems(
                languageId,
                lessonType,
                targetLanguage,
                expressionListType,
                startExpressionIndex,
            )
        }

        emit(result)
    }

    /**
     * Passes a null language code, unlike the assignment lookup, and keeps the response order of
     * lessons.
     */
    override fun getProgressByLessonIds(lessonIds: List<Long>) = flow {
        val response = lessonApi.getLessonsByIds(
            LessonProgressByLessonIdRequest(lessonIds, null)
        )
        emit(response.lessons.map { lesson ->
            LessonProgress(
                lesson.lessonId,
                lesson.score,
                lesson.status,
                lesson.level,
                lesson.title,
                lesson.statusDetails?.let { status -> LessonStatusDetails(status.state, status.date) }
            )
        })
    }

    override fun getAssignmentLessonsByLessonIds(languageCode: String, lessonIds: List<Long>): Flow<List<AssignmentLesson>> = flow {
        // An empty id list short-circuits to an empty result without touching the network.
        if (lessonIds.isEmpty()) {
            emit(emptyList())
            return@flow
        } else {
            val response = lessonApi.getClassroomLessonsByIds(
                LessonProgressByLessonIdRequest(
                    lessonIds,
                    languageCode
                )
            )

            // Map results to AssignmentLesson objects
            val assignmentLessons = response.lessons.map { lesson ->
                AssignmentLesson(
                    lesson.lessonId,
                    lesson.title,
                    lesson.type,
                    lesson.level,
                    lesson.progress
                )
            }

            emit(assignmentLessons)
        }
    }

    /**
     * Completes without emitting and without calling the API, so collectors see only completion.
     */
    override fun evaluate(request: LessonEvaluationRequest, lessonType: LessonType) = flow<Unit> {
    }
}

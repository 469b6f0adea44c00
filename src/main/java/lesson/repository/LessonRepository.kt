/*
 * Declares lesson data access as cold flows: loading a lesson, evaluating a completed one, and
 * fetching progress or assignment lessons by id lists.
 */
package lesson.repository

import api.request.LessonEvaluationRequest
import app.lesson.LessonProgress
import assignment.AssignmentLesson
import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummary
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.learning.lesson.Lesson
import kotlinx.coroutines.flow.Flow

interface LessonRepository {
    /**
     * Which source is queried depends on lessonType together with the non-null optional arguments.
     */
    fun getLesson(
        lessonId: Long?,
        lessonType: LessonType?,
        passedTargetLanguage: TargetLanguage?,
        expressionListType: ExpressionListType?,
        lessonSessionId: Long?,
        isReviewMode: Boolean
    ): Flow<Lesson>

    /**
     * The lesson type decides both the evaluation endpoint and how the summary's stars are
     * counted.
     */
    fun evaluate(evaluationRequest: LessonEvaluationRequest, lessonType: LessonType): Flow<LessonResultSummary>

    fun fetchByIds(ids: List<Long>): Flow<List<LessonProgress>>
    fun fetchForSession(languageCode: String, ids: List<Long>): Flow<List<AssignmentLesson>>
}

/*
 * Evaluates a finished lesson against the server and emits one result summary for the lesson
 * screen. The evaluation call is chosen by lesson type, and the response's nested parts are mapped
 * to app models. They are gathered into a LessonEvaluation and then copied into the emitted
 * LessonResultSummary. Chat-bot lessons take their star count from the request's reached goals
 * instead of the server.
 */
package lesson.repository

import api.request.LessonEvaluationRequest
import mapper.ExpressionMapper
import app.lesson.LessonEvaluation
import app.sales.toSalesInfo
import app.user.repository.toEntityFromResponse
import app.user.repository.toUser
import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummary
import com.belriria.student.model.billing.sales.SalesPosition
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.learning.lesson.SkillType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits exactly one summary per call; any exception from the API call or mapping propagates to the
 * flow's collector.
 */
suspend fun FlowCollector<LessonResultSummary>.emitEvaluation(
    repo: LessonRepositoryImpl, lessonType: LessonType, req: LessonEvaluationRequest) {

    // Only PLACEMENT_TEST uses the placement-test endpoint; every other lesson type, CHAT_BOT
    // included, goes to the regular lesson evaluation.
    val response = when (lessonType != LessonType.PLACEMENT_TEST) {
        true -> repo.lessonApi.evaluateLesson(req)
        else -> repo.lessonApi.evaluatePlacementTest(req)
    }

    // Each optional part of the response stays null when missing, so the summary can hold nulls
    // for user, skills, expressions and sales info.
    val user = response.user?.let { userResponse -> userResponse.toEntityFromResponse().toUser() }
    val skillTypes = response.skillTypes?.map { SkillType(it.key, it.name) }
    val expressions = response.expressions?.map { ExpressionMapper.toExpression(it, false) }
    val salesInfo = response.salesInfo?.toSalesInfo(SalesPosition.RESULT_SUMMARY)

    val evaluationResult = LessonEvaluation(
        stars = response.stars,
        collectedXP = response.collectedXP,
        user = user,
        totalAnswers = response.totalAnswers,
        correctAnswers = response.correctAnswers,
        solutionPercentage = response.solutionPercentage,
        skillTypes = skillTypes,
        expressions = expressions,
        recommendedLevel = response.recommendedLevel,
        recommendedLevelSubTitle = response.recommendedLevelSubTitle,
        recommendedLevelTitle = response.recommendedLevelTitle,
        showInAppReview = response.showInAppReview,
        salesInfo = salesInfo,
    )

    // This is the count of reached goals sent in the request, or null when the request carries no
    // goal list.
    val goalReached = req.reachedGoals?.size
    // For a chat bot, stars equal the number of reached goals, so three goals give three stars,
    // whatever the server returned.
    val stars = when (lessonType == LessonType.CHAT_BOT) {
        // Requires reachedGoals to be non-null for CHAT_BOT lessons; a null list throws
        // NullPointerException here.
        true -> req.reachedGoals!!.size

        else -> evaluationResult.stars
    }
    emit(
        LessonResultSummary(
            reachedGoals = goalReached,
            actualReachedStars = stars,
            correctAnswers = evaluationResult.correctAnswers,
            numberOfQuestions = evaluationResult.totalAnswers,
            solutionPercentage = evaluationResult.solutionPercentage,
            collectedXP = evaluationResult.collectedXP,
            skillTypes = evaluationResult.skillTypes,
            learnedExpressions = evaluationResult.expressions,
            user = evaluationResult.user,
            recommendedLevel = evaluationResult.recommendedLevel,
            recommendedLevelTitle = evaluationResult.recommendedLevelTitle,
            recommendedLevelSubtitle = evaluationResult.recommendedLevelSubTitle,
            showInAppReview = evaluationResult.showInAppReview,
            isSuccessful = response.isSuccessful,
            hint = response.hintText,
            salesInfo = evaluationResult.salesInfo,
        )
    )
}

package com.belriria.student.feature.dashboard.learning.lesson.lesson_summary

import android.os.Parcelable
import com.belriria.student.model.billing.sales.SalesInfo
import com.belriria.student.model.learning.expression.Expression
import com.belriria.student.model.learning.lesson.SkillType
import com.belriria.student.model.user.User
import kotlinx.parcelize.Parcelize

/**
 * Result of a finished lesson as the summary screens show it: stars (for a chatbot lesson the
 * number of reached goals), answers, percentage, collected XP, trained skills, learned
 * expressions, the updated user, a recommended level (placement test), whether to ask for an
 * in-app review, and a sales offer. Every field has a default, so an empty summary is the
 * screens' start value; [isLousyLesson] marks a lesson finished with a poor result.
 */
@Parcelize
data class LessonResultSummary(
    val reachedGoals: Int? = null,
    val actualReachedStars: Int? = null,
    val correctAnswers: Int? = null,
    val numberOfQuestions: Int? = null,
    val solutionPercentage: Int? = null,
    val collectedXP: Int? = null,
    val skillTypes: List<SkillType>? = null,
    val learnedExpressions: List<Expression>? = null,
    val user: User? = null,
    val recommendedLevel: Int? = null,
    val recommendedLevelTitle: String? = null,
    val recommendedLevelSubtitle: String? = null,
    val showInAppReview: Boolean = false,
    val isSuccessful: Boolean = true,
    val hint: String? = null,
    val salesInfo: SalesInfo? = null,
    val isLousyLesson: Boolean = false
) : Parcelable

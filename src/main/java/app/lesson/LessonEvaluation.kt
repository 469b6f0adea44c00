/*
 * Carries a lesson's evaluation results: stars, collected XP, answer counts and percentage,
 * skills, expressions, a recommended level with its texts, sales info and the in-app review flag.
 */
package app.lesson

import com.belriria.student.model.billing.sales.SalesInfo
import com.belriria.student.model.learning.expression.Expression
import com.belriria.student.model.learning.lesson.SkillType
import com.belriria.student.model.user.User

/**
 * Every field except showInAppReview may be null.
 */
data class LessonEvaluation(
    val stars: Int?,
    val collectedXP: Int?,
    val user: User?,
    val totalAnswers: Int?,
    val correctAnswers: Int?,
    val solutionPercentage: Int?,
    val skillTypes: List<SkillType>?,
    val expressions: List<Expression>?,
    val recommendedLevel: Int?,
    val recommendedLevelSubTitle: String?,
    val recommendedLevelTitle: String?,
    val showInAppReview: Boolean,
    val salesInfo: SalesInfo?,
)

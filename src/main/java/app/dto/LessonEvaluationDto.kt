/*
 * Describes an evaluated lesson as read from JSON by Gson: stars, XP, answer counts, skills,
 * expressions, a recommended level, review and hint data, and optional sales info.
 */
package app.dto

import app.billing.dto.SalesInfoDto
import com.google.gson.annotations.SerializedName

/**
 * Only showInAppReview and isSuccessful are declared non-nullable, and every other value may be
 * null. recommendedLevelTitle reads recommended_level_ker_and_level, while
 * recommendedLevelSubTitle reads recommended_level_name.
 */
data class LessonEvaluationDto(
    @SerializedName("stars")
    val stars: Int?,
    @SerializedName("collected_xp")
    val collectedXP: Int?,
    @SerializedName("user")
    val user: UserDto?,

    @SerializedName("all_test_number")
    val totalAnswers: Int?,
    @SerializedName("success_test_number")
    val correctAnswers: Int?,
    @SerializedName("percentage")
    val solutionPercentage: Int?,

    @SerializedName("skill_types")
    val skillTypes: List<SkillTypeDto>?,

    @SerializedName("expressions")
    val expressions: List<ExpressionDto>?,

    @SerializedName("recommended_level")
    val recommendedLevel: Int?,

    @SerializedName("recommended_level_name")
    val recommendedLevelSubTitle: String?,

    @SerializedName("recommended_level_ker_and_level")
    val recommendedLevelTitle: String?,

    @SerializedName("need_to_show_rating")
    val showInAppReview: Boolean,

    @SerializedName("hint_text")
    val hintText: String?,

    @SerializedName("lesson_was_success")
    val isSuccessful: Boolean,

    @SerializedName("sales_position")
    val salesInfo: SalesInfoDto?
)

package app.expression

import app.dto.ExpressionDto
import app.expressions.AvailabilityStatus
import com.google.gson.annotations.SerializedName

/**
 * Object class containing list of expressions, lesson availability status, expression category and
 * optional links to navigate to next and previous set of expression.
 *
 * @property next Optional link to the next set of expressions
 * @property previous Optional link to the previous set of expressions
 * @property expressions List of expressions
 * @property category Category of current list of expressions
 * @property lessonAvailabilityStatus Lesson availability status of expressions
 */
data class ExpressionListDto(
    @SerializedName("next")
    val next: String?,

    @SerializedName("previous")
    val previous: String?,

    @SerializedName("expressions")
    val expressions: List<ExpressionDto>,

    @SerializedName("expression_tag")
    val category: ExpressionCategoryDto?,

    @SerializedName("expression_exercise_lesson_start_status")
    val lessonAvailabilityStatus: AvailabilityStatus
)

/*
 * Gson-mapped category of expressions: its id, name, icon topic, how many expressions it holds and
 * its availability state.
 */
package app.expression

import app.expressions.AvailabilityStatus
import app.expressions.ExpressionTopic
import com.google.gson.annotations.SerializedName

data class ExpressionCategoryDto(
    @SerializedName("id")
    val id: Long,

    @SerializedName("name")
    val name: String,

    @SerializedName("icon")
    val icon: ExpressionTopic,

    @SerializedName("expressions_count")
    val expressionsCount: Int,

    @SerializedName("state")
    val availabilityStatus: AvailabilityStatus
)

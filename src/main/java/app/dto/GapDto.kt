/*
 * Holds one gap from JSON: its gap_ref as a numeric id and the ids of its answer options, kept in
 * JSON order.
 */
package app.dto

import com.google.gson.annotations.SerializedName

class GapDto {
    @SerializedName("gap_ref")
    var id: Long = 0
        private set

    @SerializedName("answer_option_ids")
    var answerIds = emptyList<Long>()
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GapDto) {
            return false
        }
        if (id != other.id) {
            return false
        }
        // List equality depends on order, so answer ids [1, 2] and [2, 1] make two gaps unequal.
        return answerIds == other.answerIds
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + answerIds.hashCode()
        return result
    }

    override fun toString(): String {
        return "GapDto(id=$id, answerIds=$answerIds)"
    }
}

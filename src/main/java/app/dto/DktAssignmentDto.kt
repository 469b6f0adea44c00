/*
 * Holds an assignment reference from JSON: its _id and the class it belongs to, read from
 * belongsToClass. Both are strings, and together they define equality and the hash.
 */
package app.dto

import com.google.gson.annotations.SerializedName

class DktAssignmentDto {
    @SerializedName("_id")
    var id = ""
        private set

    @SerializedName("belongsToClass")
    var classroomClassId = ""
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DktAssignmentDto) {
            return false
        }
        if (id != other.id) {
            return false
        }
        return classroomClassId == other.classroomClassId
    }

    override fun hashCode(): Int {
        // The hash is 31 * hash(id) + hash(classroomClassId), in the same order equals uses.
        var result = id.hashCode()
        result = 31 * result + classroomClassId.hashCode()
        return result
    }

    override fun toString(): String {
        return "DktAssignmentDto(id=$id, classroomClassId=$classroomClassId)"
    }
}

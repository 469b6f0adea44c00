/*
 * Gson model of a leave answer: a success flag and the class id.
 */
package teacher

import com.google.gson.annotations.SerializedName

data class ClassroomLeaveResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("classId") val classId: String
)

/*
 * Gson model of a join answer. The class object may be missing, so classroomClass is nullable.
 */
package teacher

import com.google.gson.annotations.SerializedName

data class ClassroomJoinResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("classId") val classId: String,
    @SerializedName("class") val classroomClass: ClassroomClassDto?
)

/*
 * Gson-mapped teacher record; the JSON keys fullName and dkt fill name and dktInfo.
 */
package teacher

import com.google.gson.annotations.SerializedName

data class TeacherDto(
    @SerializedName("email")
    val email: String?,
    @SerializedName("fullName")
    val name: String,
    @SerializedName("dkt")
    val dktInfo: TeacherDktInfoDto?
)

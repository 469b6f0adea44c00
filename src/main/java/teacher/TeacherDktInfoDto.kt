/*
 * Gson model holding one string read from the JSON key value.
 */
package teacher

import com.google.gson.annotations.SerializedName

data class TeacherDktInfoDto(
    @SerializedName("value") val value: String
)

/*
 * Gson fills these fields from JSON keys of the same names; only type is declared nullable.
 */
package error

import com.google.gson.annotations.SerializedName

data class ClassroomApiErrorDto(
    @SerializedName("name")
    val name: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("code")
    val code: Int,
    @SerializedName("type")
    val type: String?
)

/*
 * Gson model for a profile response: an id plus an optional user and optional learning results.
 */
package app.dto

import com.google.gson.annotations.SerializedName
import progress.LearningResultsDto

data class ProfileDto(
    @SerializedName("id")
    val id: Long,
    @SerializedName("user")
    val user: UserDto?,
    @SerializedName("my_results")
    val learningResults: LearningResultsDto?,
)

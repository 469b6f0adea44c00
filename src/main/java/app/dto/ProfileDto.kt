package app.dto

import oc.c_2
import progress.LearningResultsDto

/**
 * Nullable user and learning results may be absent from the payload; id is always required.
 */
data class ProfileDto(
    @c_2("id")
    val id: Long,
    @c_2("user")
    val user: UserDto?,
    @c_2("my_results")
    val learningResults: LearningResultsDto?,
)

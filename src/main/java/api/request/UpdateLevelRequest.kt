package api.request

import oc.c_2

/**
 * Request body that sends the user's level under the "user_level" key.
 */
data class UpdateLevelRequest(
    @c_2("user_level")
    private val userLevel: Int
)

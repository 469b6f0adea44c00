package api.request

import oc.c_2

/**
 * Both names default to null, so either one can be sent alone.
 */
data class UpdateNameRequest(
    @c_2("first_name")
    private val firstName: String? = null,
    @c_2("last_name")
    private val lastName: String? = null,
)

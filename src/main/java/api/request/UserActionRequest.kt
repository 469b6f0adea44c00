package api.request

import oc.c_2

/**
 * Sends an action type code and a value, both as plain integers.
 */
data class UserActionRequest(
    @c_2("action_type")
    private val actionType: Int,
    @c_2("value")
    private val value: Int
)

package api.request

import oc.c_2

/**
 * Map of setting names to on/off flags, sent under the "option" key.
 */
data class UserSettingsRequest(
    @c_2("option")
    private val settings: Map<String, Boolean>
)

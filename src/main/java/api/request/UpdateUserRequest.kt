package api.request

import oc.c_2

/**
 * Target language may be null; source language and level are always required.
 */
data class UpdateUserRequest(
    @c_2("learned_language_id")
    private val targetLanguageCode: String?,
    @c_2("language_id")
    private val sourceLanguageCode: String,
    @c_2("user_level")
    private val userLevel: Int
)

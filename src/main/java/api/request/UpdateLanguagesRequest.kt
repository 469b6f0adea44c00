package api.request

import oc.c_2

/**
 * Sends both language codes; the language check is skipped unless false is passed.
 */
data class UpdateLanguagesRequest(
    @c_2("learned_language_id")
    private val targetLanguageCode: String,
    @c_2("language_id")
    private val sourceLanguageCode: String,
    @c_2("skip_language_check")
    private val skipLanguageCheck: Boolean = true
)

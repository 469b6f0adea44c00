package app.dto

import oc.c_2

/**
 * Holds one translated string read from the "translatedText" field.
 */
data class SingleTranslation(
    @c_2("translatedText")
    val translatedText: String
)

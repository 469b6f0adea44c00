/*
 * Wraps TranslationApi in a flow that emits one TranslationItem per collection, returning the text
 * unchanged when both languages match and otherwise reusing or filling an in-memory cache.
 */
package app.di.translation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import translation.TranslationItem

class TranslationServiceImpl(
    private val translationApi: TranslationApi,
    private val apiKey: String,
) : TranslationService {

    // Translated texts keyed by their language pair and source text
    private val cache = mutableMapOf<String, String>()

    override fun translate(sourceText: String, sourceLanguageCode: String, targetLanguageCode: String): Flow<TranslationItem> = flow {
        // With identical language codes the text is emitted as its own translation, marked as not
        // machine-made, and no network call is made.
        if (sourceLanguageCode == targetLanguageCode) {
            emit(TranslationItem(sourceText = sourceText, translation = sourceText, isMachineTranslation = false))
        } else {
            // The cache key joins source code, target code and text with pipes, e.g. en|de|Hello;
            // on a miss the API is called with format text and the result is stored before it is
            // emitted.
            emit(TranslationItem(
                sourceText = sourceText,
                translation = cache["$sourceLanguageCode|$targetLanguageCode|$sourceText"] ?: translationApi.translate(apiKey, sourceText, sourceLanguageCode, targetLanguageCode, "text").translatedText.also { value ->
                    cache["$sourceLanguageCode|$targetLanguageCode|$sourceText"] = value
                },
                isMachineTranslation = true
            ))
        }
    }
}

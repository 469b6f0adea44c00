/*
 * Contract for translating text between two language codes, with the result delivered as a Flow of
 * TranslationItem.
 */
package app.di.translation

import kotlinx.coroutines.flow.Flow
import translation.TranslationItem

interface TranslationService {
    fun translate(sourceText: String, sourceLanguageCode: String, targetLanguageCode: String): Flow<TranslationItem>
}

/*
 * Builds a speech-recognition prompt from an Android string resource picked by language code, with
 * the expression as its format argument.
 */
package app.factory.prompt

import android.content.Context
import com.application.xeropan.R
import com.belriria.student.model.core.LanguageRes

class AndroidPromptProvider(private val appContext: Context): PromptProvider {
    override fun buildPrompt(languageCode: String, expression: String): String {
        // Only the DE, ES and FR codes get their own resource; every other code, unknown ones
        // included, uses the _en resource.
        return when (languageCode) {
            LanguageRes.DE.srLanguageCode -> appContext.getString(R.string.open_ai_speech_recognition_de, expression)

            LanguageRes.ES.srLanguageCode -> appContext.getString(R.string.open_ai_speech_recognition_es, expression)

            LanguageRes.FR.srLanguageCode -> appContext.getString(R.string.open_ai_speech_recognition_fr, expression)

            else -> appContext.getString(R.string.open_ai_speech_recognition_en, expression)
        }
    }
}

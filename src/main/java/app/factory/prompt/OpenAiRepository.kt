/*
 * Contract for turning an audio file into a flow of transcribed text.
 */
package app.factory.prompt

import kotlinx.coroutines.flow.Flow
import java.io.File

interface OpenAiRepository {
    fun transcribe(audioFile: File, languageCode: String, expectedExpression: String): Flow<String>
}

/*
 * Transcribes an audio file by building a prompt from the expected expression and wrapping the
 * file as a multipart "file" part. It sends both through TranscriptionApi and emits the returned
 * text as a single-value cold flow.
 */
package app.factory.prompt

import api.TranscriptionApi
import api.request.OpenAiRequest
import com.belriria.student.model.core.LanguageRes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class OpenAiSpeechRecognizer(private val promptProvider: PromptProvider, private val openAiApi: TranscriptionApi) : OpenAiRepository {

    /**
     * The code must equal some LanguageRes srLanguageCode or first throws NoSuchElementException;
     * the request carries that entry's code, not the input.
     */
    private fun OpenAiRequest(audioFile: File, languageCode: String, expectedExpression: String): OpenAiRequest {
        val prompt = promptProvider.buildPrompt(languageCode, expectedExpression)
        val requestFile = audioFile.asRequestBody("audio/*".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("file", audioFile.name, requestFile)

        return OpenAiRequest(
            LanguageRes.entries.first { it.srLanguageCode == languageCode }.code,
            prompt,
            body
        )
    }

    /**
     * Nothing runs until collection; each collection sends a fresh request, and build or API
     * errors reach the collector.
     */
    override fun transcribe(
        audioFile: File,
        languageCode: String,
        expectedExpression: String
    ): Flow<String> = flow {
        val requestParams = OpenAiRequest(audioFile, languageCode, expectedExpression)
        val response = openAiApi.transcribeAudio(
            requestParams.model,
            requestParams.language,
            requestParams.temperature,
            requestParams.prompt,
            requestParams.file
        )
        this.emit(response.text)
    }

}

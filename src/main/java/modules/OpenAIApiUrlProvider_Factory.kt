/*
 * Supplies the transcription API base URL by reading ServerSettings.openAiApiUrl() anew on every
 * get().
 */
package modules

import app.di2.NetworkModule
import dagger.internal.Factory

/**
 * Base URL of the transcription API, from [ServerSettings].
 */
class OpenAIApiUrlProvider_Factory(private val module: NetworkModule) : Factory<String> {
    override fun get(): String = ServerSettings.openAiApiUrl()
}

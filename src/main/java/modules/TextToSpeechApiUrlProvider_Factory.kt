/*
 * Reads the text-to-speech base URL from ServerSettings on every get call, with no caching.
 */
package modules

import app.di2.NetworkModule
import dagger.internal.Factory

/**
 * Base URL of the text-to-speech API, from [ServerSettings].
 */
class TextToSpeechApiUrlProvider_Factory(private val module: NetworkModule) : Factory<String> {
    override fun get(): String = ServerSettings.textToSpeechApiUrl()
}

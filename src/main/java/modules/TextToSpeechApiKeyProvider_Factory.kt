/*
 * Reads the text-to-speech API key from ServerSettings afresh on every get call, with no caching.
 */
package modules

import app.di2.NetworkModule
import dagger.internal.Factory

/**
 * Key of the text-to-speech API, from [ServerSettings].
 */
class TextToSpeechApiKeyProvider_Factory(private val module: NetworkModule) : Factory<String> {
    override fun get(): String = ServerSettings.textToSpeechApiKey()
}

/*
 * Reads the translation API key from ServerSettings on every get call, with no caching.
 */
package modules

import app.di2.NetworkModule
import dagger.internal.Factory

/**
 * Key of the translation API, from [ServerSettings].
 */
class TranslateApiKeyProvider_Factory(private val module: NetworkModule) : Factory<String> {
    override fun get(): String = ServerSettings.translateApiKey()
}

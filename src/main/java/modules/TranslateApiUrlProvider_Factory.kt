/*
 * Reads the translation API base URL from ServerSettings on every get call, with no caching.
 */
package modules

import app.di2.NetworkModule
import dagger.internal.Factory

/**
 * Base URL of the translation API, from [ServerSettings].
 */
class TranslateApiUrlProvider_Factory(private val module: NetworkModule) : Factory<String> {
    override fun get(): String = ServerSettings.translateApiUrl()
}

/*
 * Reads the V2 domain base URL from ServerSettings on every get call, with no caching.
 */
package modules

import app.di2.NetworkModule
import dagger.internal.Factory

/**
 * Base URL of the V2 domain, from [ServerSettings].
 */
class V2ApiUrlProvider_Factory(private val module: NetworkModule) : Factory<String> {
    override fun get(): String = ServerSettings.v2ApiUrl()
}

/*
 * Supplies the main API base URL by reading ServerSettings on every get.
 */
package modules

import app.di2.NetworkModule
import dagger.internal.Factory

/**
 * Base URL of the main API, from [ServerSettings].
 */
class ApiUrlProvider_Factory(private val module: NetworkModule) : Factory<String> {
    override fun get(): String = ServerSettings.apiUrl()
}

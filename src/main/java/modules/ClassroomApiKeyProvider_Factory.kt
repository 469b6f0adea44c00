/*
 * Supplies the classroom API key by reading ServerSettings on every get.
 */
package modules

import app.di2.NetworkModule
import dagger.internal.Factory

/**
 * Key sent as x-api-key to the classroom API, from [ServerSettings].
 */
class ClassroomApiKeyProvider_Factory(private val module: NetworkModule) : Factory<String> {
    override fun get(): String = ServerSettings.classroomApiKey()
}

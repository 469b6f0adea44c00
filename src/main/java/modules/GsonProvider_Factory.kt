/*
 * Supplies the Gson instance from NetworkModule.provideGson with no inputs, a Gson of the type
 * DatabaseModule.provideTypeConverters takes. Each get() reruns the module and rejects null.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideGson.
 */
class GsonProvider_Factory(
    private val module: app.di2.NetworkModule
) : Factory<com.google.gson.Gson> {
    override fun get(): com.google.gson.Gson = provideGson(module)

    companion object {
        @JvmStatic
        fun create(module: app.di2.NetworkModule): GsonProvider_Factory =
            GsonProvider_Factory(module)

        @JvmStatic
        fun provideGson(module: app.di2.NetworkModule): com.google.gson.Gson =
            Preconditions.checkNotNullFromProvides(module.provideGson())
    }
}

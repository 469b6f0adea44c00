/*
 * Builds json.Converters from a Gson instance through DatabaseModule.provideTypeConverters, so the
 * converters use whatever Gson configuration the graph provides.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of DatabaseModule.provideTypeConverters.
 */
class TypeConvertersProvider_Factory(
    private val module: modules.DatabaseModule,
    private val gsonProvider: Provider<com.google.gson.Gson>
) : Factory<json.Converters> {
    /**
     * Gson is fetched anew on each call and handed straight to the module method.
     */
    override fun get(): json.Converters = provideTypeConverters(module, gsonProvider.get())

    companion object {
        @JvmStatic
        fun create(module: modules.DatabaseModule, gsonProvider: Provider<com.google.gson.Gson>): TypeConvertersProvider_Factory =
            TypeConvertersProvider_Factory(module, gsonProvider)

        // A null converters object from the module throws here.
        @JvmStatic
        fun provideTypeConverters(module: modules.DatabaseModule, gsonProvider: com.google.gson.Gson): json.Converters =
            Preconditions.checkNotNullFromProvides(module.provideTypeConverters(gsonProvider))
    }
}

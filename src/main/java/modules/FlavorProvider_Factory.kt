/*
 * Provides the BuildFlavor from the app module without inputs, and the HeadersInterceptor factory
 * is one consumer of this type. Each get() asks the module again and throws on null.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideFlavor.
 */
class FlavorProvider_Factory(
    private val module: modules.AppModule
) : Factory<app.model.BuildFlavor> {
    override fun get(): app.model.BuildFlavor = provideFlavor(module)

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule): FlavorProvider_Factory =
            FlavorProvider_Factory(module)

        @JvmStatic
        fun provideFlavor(module: modules.AppModule): app.model.BuildFlavor =
            Preconditions.checkNotNullFromProvides(module.provideFlavor())
    }
}

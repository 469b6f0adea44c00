/*
 * Builds the DeeplinkRouter from a set of DeeplinkHandler instances through the app module. The
 * set is resolved from its own Provider on each get(), so every router built receives the handlers
 * in that set at that moment.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideDeeplinkProcessor.
 */
class DeeplinkProcessorProvider_Factory(
    private val module: modules.AppModule,
    private val setOfDeeplinkParserProvider: Provider<Set<@JvmSuppressWildcards deeplink.DeeplinkHandler>>
) : Factory<app.deeplink2.DeeplinkRouter> {
    override fun get(): app.deeplink2.DeeplinkRouter = provideDeeplinkProcessor(module, setOfDeeplinkParserProvider.get())

    companion object {
        // @JvmSuppressWildcards keeps the Java type Set<DeeplinkHandler> instead of a wildcard
        // type, so the parameter matches a set binding keyed on that exact type.
        @JvmStatic
        fun create(module: modules.AppModule, setOfDeeplinkParserProvider: Provider<Set<@JvmSuppressWildcards deeplink.DeeplinkHandler>>): DeeplinkProcessorProvider_Factory =
            DeeplinkProcessorProvider_Factory(module, setOfDeeplinkParserProvider)

        @JvmStatic
        fun provideDeeplinkProcessor(module: modules.AppModule, setOfDeeplinkParserProvider: Set<@JvmSuppressWildcards deeplink.DeeplinkHandler>): app.deeplink2.DeeplinkRouter =
            Preconditions.checkNotNullFromProvides(module.provideDeeplinkProcessor(setOfDeeplinkParserProvider))
    }
}

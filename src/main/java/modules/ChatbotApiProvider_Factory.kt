/*
 * Dagger factory for the chatbot API. create stores the module and a provider of the compatibility
 * Retrofit instance, and get hands that Retrofit to the module, which builds the DynamicUrlApi
 * from it.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideChatbotApi.
 */
class ChatbotApiProvider_Factory(
    private val module: app.di2.NetworkModule,
    private val retrofitForCompatibilityProvider: Provider<retrofit2.Retrofit>
) : Factory<api.DynamicUrlApi> {
    /**
     * The Retrofit instance is pulled at each get, so the factory never touches it until a
     * DynamicUrlApi is requested.
     */
    override fun get(): api.DynamicUrlApi = provideChatbotApi(module, retrofitForCompatibilityProvider.get())

    companion object {
        @JvmStatic
        fun create(module: app.di2.NetworkModule, retrofitForCompatibilityProvider: Provider<retrofit2.Retrofit>): ChatbotApiProvider_Factory =
            ChatbotApiProvider_Factory(module, retrofitForCompatibilityProvider)

        // A null API from the module throws NullPointerException.
        @JvmStatic
        fun provideChatbotApi(module: app.di2.NetworkModule, retrofitForCompatibilityProvider: retrofit2.Retrofit): api.DynamicUrlApi =
            Preconditions.checkNotNullFromProvides(module.provideChatbotApi(retrofitForCompatibilityProvider))
    }
}

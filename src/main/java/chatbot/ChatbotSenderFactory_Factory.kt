/*
 * Gives Dagger ChatbotSenderFactory instances. create wraps three providers in this factory, and
 * get reads the providers and passes the values to newInstance, which calls the constructor.
 */
package chatbot

import android.content.Context
import api.DynamicUrlApi
import app.user.repository.UserRepository

/**
 * Dagger's factory of [ChatbotSenderFactory] (the form dagger-compiler generates).
 */
class ChatbotSenderFactory_Factory(
    private val chatbotApiProvider: javax.inject.Provider<out DynamicUrlApi>,
    private val contextProvider: javax.inject.Provider<out Context>,
    private val userRepositoryProvider: javax.inject.Provider<out UserRepository>
) : dagger.internal.Factory<ChatbotSenderFactory> {
    /**
     * Every call reads all three providers again and returns a new ChatbotSenderFactory. Whether
     * the dependencies are shared between calls depends on the providers.
     */
    override fun get(): ChatbotSenderFactory =
        newInstance(chatbotApiProvider.get(), contextProvider.get(), userRepositoryProvider.get())

    companion object {
        @JvmStatic
        fun create(
            chatbotApiProvider: javax.inject.Provider<out DynamicUrlApi>,
            contextProvider: javax.inject.Provider<out Context>,
            userRepositoryProvider: javax.inject.Provider<out UserRepository>
        ): ChatbotSenderFactory_Factory = ChatbotSenderFactory_Factory(chatbotApiProvider, contextProvider, userRepositoryProvider)

        // newInstance takes ready values rather than providers, so code that already holds the
        // three dependencies can build one directly.
        @JvmStatic
        fun newInstance(chatbotApi: DynamicUrlApi, context: Context, userRepository: UserRepository): ChatbotSenderFactory =
            ChatbotSenderFactory(chatbotApi, context, userRepository)
    }
}

/*
 * Dagger factory for the chatbot goal-reached sound URI. It stores the module and delegates to
 * provideChatbotReachedGoalAudioResourceUri on every get.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideChatbotReachedGoalAudioResourceUri.
 */
class ChatbotReachedGoalAudioResourceUriProvider_Factory(
    private val module: modules.AppModule
) : Factory<String> {
    override fun get(): String = provideChatbotReachedGoalAudioResourceUri(module)

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule): ChatbotReachedGoalAudioResourceUriProvider_Factory =
            ChatbotReachedGoalAudioResourceUriProvider_Factory(module)

        // If the module returns null, checkNotNullFromProvides throws NullPointerException rather
        // than passing the null on.
        @JvmStatic
        fun provideChatbotReachedGoalAudioResourceUri(module: modules.AppModule): String =
            Preconditions.checkNotNullFromProvides(module.provideChatbotReachedGoalAudioResourceUri())
    }
}

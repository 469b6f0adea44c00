/*
 * Builds ConversationGuideViewModelImpl from an exception recorder and the user repository,
 * reading each provider once per get(), the recorder first. Unlike the other factories here, it
 * has no static create or newInstance helpers.
 */
package app.conversationguide

import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import dagger.internal.Factory
import dagger.internal.Provider
import conversationguide.ConversationGuideViewModelImpl

/** Makes a new ConversationGuideViewModelImpl from what the providers give, on every get(). */
class ConversationGuideViewModelImplFactory(
    private val crashlyticsProvider: Provider<ExceptionRecorder>,
    private val userRepositoryProvider: Provider<UserRepository>
) : Factory<ConversationGuideViewModelImpl> {
    override fun get(): ConversationGuideViewModelImpl =
        ConversationGuideViewModelImpl(crashlyticsProvider.get(), userRepositoryProvider.get())
}

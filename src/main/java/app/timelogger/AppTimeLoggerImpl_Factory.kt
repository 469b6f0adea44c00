/*
 * Builds AppTimeLoggerImpl for Dagger from providers of the user API, a coroutine scope and the
 * settings repository. create wraps the three providers, while get and newInstance construct the
 * logger.
 */
package app.timelogger

import api.UserApi
import app.settings.AppSettingsRepository
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * Factory of AppTimeLoggerImpl.
 */
class AppTimeLoggerImpl_Factory(
    private val userApiProvider: Provider<UserApi>,
    private val coroutineScopeProvider: Provider<CoroutineScope>,
    private val appSettingsRepositoryProvider: Provider<out AppSettingsRepository>
) : Factory<AppTimeLoggerImpl> {
    /**
     * All three providers are asked on every call, so each logger gets whatever scope and API the
     * providers hand out at that moment.
     */
    override fun get(): AppTimeLoggerImpl =
        newInstance(userApiProvider.get(), coroutineScopeProvider.get(), appSettingsRepositoryProvider.get())

    companion object {
        @JvmStatic
        fun create(
            userApiProvider: Provider<UserApi>,
            coroutineScopeProvider: Provider<CoroutineScope>,
            appSettingsRepositoryProvider: Provider<out AppSettingsRepository>
        ): AppTimeLoggerImpl_Factory =
            AppTimeLoggerImpl_Factory(userApiProvider, coroutineScopeProvider, appSettingsRepositoryProvider)

        // Builds directly from ready dependencies.
        @JvmStatic
        fun newInstance(userApi: UserApi, coroutineScope: CoroutineScope, appSettingsRepository: AppSettingsRepository): AppTimeLoggerImpl =
            AppTimeLoggerImpl(userApi, coroutineScope, appSettingsRepository)
    }
}

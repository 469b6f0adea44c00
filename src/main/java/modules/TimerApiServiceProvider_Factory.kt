/*
 * Builds an app.remote.routing.LevelInfoApi from two api.UserApi instances, one ordinary and one
 * for the V2 domain, plus a RetryController, by way of NetworkModule.provideTimerApiService.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideTimerApiService.
 */
class TimerApiServiceProvider_Factory(
    private val module: app.di2.NetworkModule,
    private val userApiProvider: Provider<api.UserApi>,
    private val userApiForV2DomainProvider: Provider<api.UserApi>,
    private val retryControllerProvider: Provider<retry.RetryController>
) : Factory<app.remote.routing.LevelInfoApi> {
    /**
     * Both UserApi providers have the same type, so swapping them in the argument list would still
     * compile but would wire the wrong API; the order must match the module method.
     */
    override fun get(): app.remote.routing.LevelInfoApi = provideTimerApiService(module, userApiProvider.get(), userApiForV2DomainProvider.get(), retryControllerProvider.get())

    companion object {
        @JvmStatic
        fun create(module: app.di2.NetworkModule, userApiProvider: Provider<api.UserApi>, userApiForV2DomainProvider: Provider<api.UserApi>, retryControllerProvider: Provider<retry.RetryController>): TimerApiServiceProvider_Factory =
            TimerApiServiceProvider_Factory(module, userApiProvider, userApiForV2DomainProvider, retryControllerProvider)

        // All three dependencies are resolved before the module call, and a null result throws
        // here.
        @JvmStatic
        fun provideTimerApiService(module: app.di2.NetworkModule, userApiProvider: api.UserApi, userApiForV2DomainProvider: api.UserApi, retryControllerProvider: retry.RetryController): app.remote.routing.LevelInfoApi =
            Preconditions.checkNotNullFromProvides(module.provideTimerApiService(userApiProvider, userApiForV2DomainProvider, retryControllerProvider))
    }
}

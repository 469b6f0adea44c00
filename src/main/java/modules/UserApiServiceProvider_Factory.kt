/*
 * Builds an app.remote.routing.UserRemoteApi from the ordinary UserApi, the V2-domain UserApi and
 * a RetryController through NetworkModule.provideUserApiService.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideUserApiService.
 */
class UserApiServiceProvider_Factory(
    private val module: app.di2.NetworkModule,
    private val userApiProvider: Provider<api.UserApi>,
    private val userApiForV2DomainProvider: Provider<api.UserApi>,
    private val retryControllerProvider: Provider<retry.RetryController>
) : Factory<app.remote.routing.UserRemoteApi> {
    /**
     * The two UserApi arguments share one type, so their order must match the module method's
     * parameters; swapped providers would compile and silently mix up the domains.
     */
    override fun get(): app.remote.routing.UserRemoteApi = provideUserApiService(module, userApiProvider.get(), userApiForV2DomainProvider.get(), retryControllerProvider.get())

    companion object {
        @JvmStatic
        fun create(module: app.di2.NetworkModule, userApiProvider: Provider<api.UserApi>, userApiForV2DomainProvider: Provider<api.UserApi>, retryControllerProvider: Provider<retry.RetryController>): UserApiServiceProvider_Factory =
            UserApiServiceProvider_Factory(module, userApiProvider, userApiForV2DomainProvider, retryControllerProvider)

        // All dependencies are resolved before the module call, and a null result throws here.
        @JvmStatic
        fun provideUserApiService(module: app.di2.NetworkModule, userApiProvider: api.UserApi, userApiForV2DomainProvider: api.UserApi, retryControllerProvider: retry.RetryController): app.remote.routing.UserRemoteApi =
            Preconditions.checkNotNullFromProvides(module.provideUserApiService(userApiProvider, userApiForV2DomainProvider, retryControllerProvider))
    }
}

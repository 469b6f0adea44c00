/*
 * Factory that builds a LevelInfoApiImpl from two UserApi instances and a RetryController. Each
 * get call resolves all three providers and constructs a new LevelInfoApiImpl. The NetworkModule
 * is stored but never read.
 */
package app.di2

import api.UserApi
import app.remote.routing.LevelInfoApiImpl
import retry.RetryController

class UserRepositoryProvider(
                             private val module: NetworkModule,
                             userApiProvider: dagger.internal.Provider<UserApi>,
                             userApiForV2DomainProvider: dagger.internal.Provider<UserApi>
                             , retryControllerProvider: dagger.internal.Provider<RetryController>

) : dagger.internal.Factory<LevelInfoApiImpl> {
    override fun get(): LevelInfoApiImpl {
        val userApi = userApiProvider.get()
        val userApiForV2Domain = userApiForV2DomainProvider.get()
        val retryController = retryControllerProvider.get()
        // Both APIs share the UserApi type, so the order, userApi first and userApiForV2Domain
        // second, is kept only by position. The compiler would not catch a swap.
        return LevelInfoApiImpl(userApi
        , userApiForV2Domain
        , retryController)
    }

    private val userApiProvider: javax.inject.Provider<UserApi> = userApiProvider
    private val userApiForV2DomainProvider: javax.inject.Provider<UserApi> = userApiForV2DomainProvider

    private val retryControllerProvider: javax.inject.Provider<RetryController> = retryControllerProvider

}

package app.di2

import api.UserApi
import app.remote.routing.LevelInfoApiImpl
import retry.RetryController

class UserRepositoryProvider(
                             private val module: NetworkModule,
                             userApiProvider: tm.d_2<UserApi>,
                             userApiForV2DomainProvider: tm.d_2<UserApi>
                             , retryControllerProvider: tm.d_2<RetryController>

) : tm.b_2<LevelInfoApiImpl> {
    /**
     * Both APIs share the UserApi type; the second provider supplies the instance for the second
     * domain.
     */
    override fun get(): LevelInfoApiImpl {
        val userApi = userApiProvider.get()
        val userApiForV2Domain = userApiForV2DomainProvider.get()
        val retryController = retryControllerProvider.get()
        // A new instance is built on every get, with its dependencies passed in this order.
        return LevelInfoApiImpl(userApi
        , userApiForV2Domain
        , retryController)
    }

    private val userApiProvider: ym.a_2<UserApi> = userApiProvider
    private val userApiForV2DomainProvider: ym.a_2<UserApi> = userApiForV2DomainProvider

    private val retryControllerProvider: ym.a_2<RetryController> = retryControllerProvider

}

/*
 * Supplies an api.UserApi bound to the V2 domain by passing the V2 Retrofit to
 * NetworkModule.provideUserApiForV2Domain.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideUserApiForV2Domain.
 */
class UserApiForV2DomainProvider_Factory(
    private val module: app.di2.NetworkModule,
    private val retrofitForV2DomainProvider: Provider<retrofit2.Retrofit>
) : Factory<api.UserApi> {
    /**
     * Its output type matches UserApiProvider_Factory's, so which UserApi a consumer gets is
     * decided only by which provider it is given, not by type.
     */
    override fun get(): api.UserApi = provideUserApiForV2Domain(module, retrofitForV2DomainProvider.get())

    companion object {
        @JvmStatic
        fun create(module: app.di2.NetworkModule, retrofitForV2DomainProvider: Provider<retrofit2.Retrofit>): UserApiForV2DomainProvider_Factory =
            UserApiForV2DomainProvider_Factory(module, retrofitForV2DomainProvider)

        // A null API from the module throws here rather than at the first call.
        @JvmStatic
        fun provideUserApiForV2Domain(module: app.di2.NetworkModule, retrofitForV2DomainProvider: retrofit2.Retrofit): api.UserApi =
            Preconditions.checkNotNullFromProvides(module.provideUserApiForV2Domain(retrofitForV2DomainProvider))
    }
}

/*
 * Builds a UserRemoteApiImpl from two separately bound UserApi providers and a RetryController
 * provider, passed to the constructor in that order.
 */
package app.di2

import retry.RetryController
import app.remote.routing.UserRemoteApiImpl
import api.UserApi
import dagger.internal.Factory
import javax.inject.Provider

class UserApiRepositoryFactory(
  private val module: NetworkModule,
  private val userApiProvider: Provider<UserApi>,
  private val userApiForV2DomainProvider: Provider<UserApi>,
  private val retryControllerProvider: Provider<RetryController>
) : Factory<UserRemoteApiImpl> {
  /**
   * Each call constructs a new instance.
   */
  override fun get(): UserRemoteApiImpl = UserRemoteApiImpl(userApiProvider.get(),
      userApiForV2DomainProvider.get(), retryControllerProvider.get())
}

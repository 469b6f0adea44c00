/*
 * Supplies UserRepositoryImpl to the dependency graph. The graph calls create with one provider
 * per constructor dependency and later calls get. get resolves each provider and passes the
 * results to newInstance, which calls the constructor. Nothing is resolved before get, so the
 * providers can be wired before their own objects exist.
 */
package app.user.repository

import api.request.PollPublicAdministrationLoginRequest
import api.request.RegisterRequest
import api.request.UpdateLanguagesRequest
import api.request.UpdateNameRequest
import api.request.UpdateUserRequest
import api.request.InitiatePublicAdministrationLoginRequest
import app.data.user.UserDao
import app.data.user.deleteAll
import app.data.user.get
import app.data.user.insert
import app.data.user.updateLevel
import app.data.user.upsert
import app.dto.UserDto
import app.locale.AppLocaleController
import app.locale.LocaleStrategy
import pushnotifications.PushTokenProvider
import app.remote.routing.UserRemoteApi
import app.settings.AppSettingsRepository
import app.user.settings.UserSettingsRepository
import analytics2.Analytics
import billing2.ProductRepository
import com.belriria.student.model.core.SourceLanguage
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.user.AuthenticationProvider
import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Dagger's factory of [UserRepositoryImpl] (the form dagger-compiler generates).
 */
class UserRepositoryImpl_Factory(
    private val userDaoProvider: javax.inject.Provider<out UserDao>,
    private val userApiServiceProvider: javax.inject.Provider<out UserRemoteApi>,
    private val userSettingsRepositoryProvider: javax.inject.Provider<out UserSettingsRepository>,
    private val appSettingsRepositoryProvider: javax.inject.Provider<out AppSettingsRepository>,
    private val pushTokenProviderProvider: javax.inject.Provider<out PushTokenProvider>,
    private val appLocaleControllerProvider: javax.inject.Provider<out AppLocaleController>,
    private val productRepositoryProvider: javax.inject.Provider<out ProductRepository>,
    private val analyticsProvider: javax.inject.Provider<out Analytics>
) : dagger.internal.Factory<UserRepositoryImpl> {
    /**
     * Every call asks each provider again and builds a new UserRepositoryImpl. The out projections
     * let a provider of a subtype stand in. The eight arguments follow constructor order: dao,
     * remote API, user settings, app settings, push token, locale controller, product repository,
     * analytics.
     */
    override fun get(): UserRepositoryImpl = newInstance(userDaoProvider.get(), userApiServiceProvider.get(), userSettingsRepositoryProvider.get(), appSettingsRepositoryProvider.get(), pushTokenProviderProvider.get(), appLocaleControllerProvider.get(), productRepositoryProvider.get(), analyticsProvider.get())

    /**
     * Holds the static entry points, whose members need no factory instance.
     */
    companion object {
        // JvmStatic exposes create as a static method, so generated Java code can call it on the
        // class without the Companion reference.
        @JvmStatic
        fun create(userDaoProvider: javax.inject.Provider<out UserDao>, userApiServiceProvider: javax.inject.Provider<out UserRemoteApi>, userSettingsRepositoryProvider: javax.inject.Provider<out UserSettingsRepository>, appSettingsRepositoryProvider: javax.inject.Provider<out AppSettingsRepository>, pushTokenProviderProvider: javax.inject.Provider<out PushTokenProvider>, appLocaleControllerProvider: javax.inject.Provider<out AppLocaleController>, productRepositoryProvider: javax.inject.Provider<out ProductRepository>, analyticsProvider: javax.inject.Provider<out Analytics>): UserRepositoryImpl_Factory =
            UserRepositoryImpl_Factory(userDaoProvider, userApiServiceProvider, userSettingsRepositoryProvider, appSettingsRepositoryProvider, pushTokenProviderProvider, appLocaleControllerProvider, productRepositoryProvider, analyticsProvider)

        // Builds directly from ready objects with no providers involved; its parameter list
        // mirrors the constructor's and has to change with it.
        @JvmStatic
        fun newInstance(userDao: UserDao, userApiService: UserRemoteApi, userSettingsRepository: UserSettingsRepository, appSettingsRepository: AppSettingsRepository, pushTokenProvider: PushTokenProvider, appLocaleController: AppLocaleController, productRepository: ProductRepository, analytics: Analytics): UserRepositoryImpl =
            UserRepositoryImpl(userDao, userApiService, userSettingsRepository, appSettingsRepository, pushTokenProvider, appLocaleController, productRepository, analytics)
    }
}

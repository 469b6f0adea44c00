/*
 * Logs in with a username, password and app token as a cold flow. It follows the same
 * store-then-emit order as the provider login, but without the consent flags, the trial check or
 * the analytics event.
 */
package app.user.repository

import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import api.request.DktLoginRequest

internal fun UserRepositoryImpl.loginWithDkt(
    username: String,
    password: String,
    appToken: String,
): Flow<User?> = flow {
    val pushToken = pushTokenProvider.getToken()
    val userEntity =
        userApiService.fetchUserSettings(
            request = DktLoginRequest(
                username = username,
                password = password,
                appToken = appToken,
                pushToken = pushToken,
            ),
        )
    appSettingsRepository.setAuthToken(userEntity.token)
    appSettingsRepository.setPushToken(pushToken)
    // Throws if the response has no settings, after both tokens are already saved.
    userSettingsRepository.saveUserSettings(userEntity.userSettings!!)
    val result = userEntity.toEntity()
    userDao.insert(result)
    emit(result.toUser())
}

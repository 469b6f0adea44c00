/*
 * Logs a user in as a cold flow: nothing runs until it is collected. It then fetches the push
 * token, reads whether a trial was used, and sends both with the caller's details in one login
 * request. It stores the returned auth token, the push token, the settings and the user entity
 * locally before emitting the user. The local writes come after the request, so a request that
 * throws leaves stored data as it was.
 */
package app.user.repository

import com.belriria.student.model.user.AuthenticationProvider
import com.belriria.student.model.user.User
import analytics2.AnalyticsEvent
import analytics2.PendingEventParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import api.request.LoginRequest

internal fun UserRepositoryImpl.login(
    provider: AuthenticationProvider,
    token: String,
    email: String,
    firstName: String,
    acceptedTerms: Boolean,
    acceptedPrivacy: Boolean,
    acceptedMarketing: Boolean,
    acceptedNotifications: Boolean,
    userName: String?,
    isRestore: Boolean
): Flow<User?> = flow {
    val pushToken = pushTokenProvider.getToken()
    // Upstream errors are ignored; a missing value counts as true
    val trialUsed = productRepository.trialUsedFlow().catch { }.firstOrNull() ?: true
        val userEntity = userApiService.updateLoginState(
            request = LoginRequest(
                provider.id,
                token,
                pushToken,
                email,
                firstName,
                acceptedTerms,
                acceptedPrivacy,
                acceptedMarketing,
                acceptedNotifications,
                trialUsed,
                userName,
            ),
            force = isRestore,
        )
        // These writes run only after the request returns. The settings are asserted non-null, so
        // a response without them throws at that step after both tokens are already stored.
        appSettingsRepository.setAuthToken(userEntity.token)
        appSettingsRepository.setPushToken(pushToken)
        userSettingsRepository.saveUserSettings(userEntity.userSettings!!)
        val result = userEntity.toEntity()
        userDao.insert(result)
        analytics.enqueue(PendingEventParams(AnalyticsEvent.TrialUsed::class, provider.id))
        emit(result.toUser())
    }

/*
 * Keeps the signed-in user in step between the remote user API and the local user DAO, and also
 * handles settings, tokens, locale and products around sign-in and sign-out. Most server
 * operations are cold flows: they call the API, upsert the returned user into the DAO and read
 * back row CURRENT_USER_ID, so collectors get the stored row rather than the raw response. The DAO
 * holds two fixed rows. Row CURRENT_USER_ID is written by persist and by server answers. Row
 * SAVE_USER_ID is written by saveUser and is read back by restore. Sign-in paths store the auth
 * token in app settings, and logout and deleteAccount call the server before clearLocalData wipes
 * local state.
 */
package app.user.repository

import api.request.DktLoginRequest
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
import progress.toLearningStats
import progress.toProfileProgress
import user2.UserWithLearningResults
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
 * The DAO and API fields are internal rather than private, so code elsewhere in the module can
 * reach them through a repository instance.
 */
class UserRepositoryImpl(
    internal val userDao: UserDao,
    internal val userApiService: UserRemoteApi,
    private val userSettingsRepository: UserSettingsRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val pushTokenProvider: PushTokenProvider,
    private val appLocaleController: AppLocaleController,
    private val productRepository: ProductRepository,
    private val analytics: Analytics
) : UserRepository {

    /**
     * withClientId stamps an entity with one of these ids before it is inserted, which is how this
     * class tells the current row from the saved copy.
     */
    companion object {
        // Row id of the signed-in user
        const val CURRENT_USER_ID = 100L
        // Row id of the user copy kept for restore()
        const val SAVE_USER_ID = 99L
    }

    /**
     * first() takes the DAO's first emission after the upsert, and !! throws if no row with
     * CURRENT_USER_ID exists at that moment.
     */
    internal suspend fun loadCurrentUser(userDto: UserDto): User {
        userDao.upsert(userDto.toEntityFromResponse())
        return userDao.get(id = CURRENT_USER_ID).first()!!.toUser()
    }

    /**
     * The steps run in order, and a throw stops the rest; for example, if deleteToken fails,
     * appSettingsRepository.clear is never reached.
     */
    override suspend fun clearLocalData() {
        appLocaleController.reset(true)
        userDao.deleteAll()
        userSettingsRepository.clearSettings()
        pushTokenProvider.deleteToken()
        appSettingsRepository.clear()
    }

    /**
     * The settings are persisted before they are emitted, so a collector only sees values that are
     * already saved; a response without user or userSettings throws inside the flow.
     */
    override fun refreshUserSettings() = flow {
        val settings = userApiService.fetchUserData().user!!.userSettings!!
        userSettingsRepository.persistSettings(settings)
        emit(settings)
    }

    /**
     * The local row changes before the server call, so a failing request still leaves the new
     * level stored locally, and collect {} only drives the flow and discards what it emits.
     */
    override suspend fun updateLevel(level: Int) {
        userDao.updateLevel(level)
        // The server keeps the user's level too; its answer is stored as the current user.
        flow<User> { updateLevel(this@UserRepositoryImpl, level) }.collect {}
    }

    /** The level picked in onboarding goes to the server with the languages picked before it. */
    override suspend fun updateStreak(level: Int) = getCurrentUser().let { user ->
        flow<User> { updateLanguagesAndLevel(this@UserRepositoryImpl, user.targetLanguage!!, user.sourceLanguage!!, level) }.collect {}
    }

    /**
     * Emits null while the row is absent and re-emits as the DAO reports changes.
     */
    override fun getUser(id: Long): Flow<User?> = userDao.get(id = id).map { it?.toUser() }

    /**
     * Both language codes go to the server, and the user in its answer becomes the stored current
     * user.
     */
    override fun updateTargetLanguage(targetLanguage: TargetLanguage, sourceLanguage: SourceLanguage) = flow {
        val userDto = userApiService.updateUser(
            UpdateLanguagesRequest(targetLanguage.code, sourceLanguage.code)
        ).user!!
        emit(loadCurrentUser(userDto))
    }

    /**
     * If the remote logout throws, the flow fails before analytics.reset, so nothing local is
     * reset or cleared.
     */
    override fun logout() = flow {
        userApiService.logout()
        analytics.reset()
        clearLocalData()
        emit(Unit)
    }

    /**
     * The token and push token come from this user and the provider, not from the DAO.
     */
    override suspend fun persist(user: User) {
        val userEntity = user.toEntity()
        userDao.insert(userEntity.withClientId(clientId = CURRENT_USER_ID))
        appSettingsRepository.setAuthToken(user.token)
        appSettingsRepository.setPushToken(pushTokenProvider.getToken())
    }

    /**
     * Only the user part of the fetchCurrentUser response is stored and emitted, whereas
     * getUserWithLearningResults also converts learningResults.
     */
    override fun fetchUserWithLearningResults() = flow {
        emit(loadCurrentUser(userApiService.fetchCurrentUser().user!!))
    }

    /**
     * The user is stored before learningResults is checked, so a response with a user but no
     * learning results still updates the local row before the flow fails.
     */
    override fun getUserWithLearningResults() = flow {
        val profile = userApiService.fetchCurrentUser()
        emit(UserWithLearningResults(loadCurrentUser(profile.user!!), profile.learningResults!!.toLearningStats()))
    }

    override fun login(
        isAnonymous: Boolean,
        email: String?,
        provider: AuthenticationProvider,
        androidId: String,
        currentLanguageCode: String,
        privacyPolicyConsent: Boolean,
        analyticalConsent: Boolean,
        marketingConsent: Boolean,
        eligibleForDeferredInvites: Boolean,
        inviteCode: String?
    ) = flow {
        // currentLanguageCode is sent as the request's targetLanguage.
        val registerRequest = RegisterRequest(
            email = email,
            provider = provider,
            privacyPolicyConsent = privacyPolicyConsent,
            targetLanguage = currentLanguageCode,
            deviceId = androidId,
            analyticalConsent = analyticalConsent,
            marketingConsent = marketingConsent,
            eligibleForDeferredInvites = eligibleForDeferredInvites,
            inviteCode = inviteCode,
            isAnonymous = isAnonymous
        )
        // The new session's token goes with every later call (Auth-Token), as the other logins store it.
        emit(loadCurrentUser(userApiService.login(registerRequest)).also { appSettingsRepository.setAuthToken(it.token) })
    }

    /**
     * The server's level info is passed straight through, and local storage is not touched.
     */
    override fun getCurrentLevelInfo(level: Int) = flow {
        emit(userApiService.fetchLevelInfo())
    }

    /**
     * The name is split on runs of whitespace: "first middle last" sends "last" and "first
     * middle", and a single word "solo" sends "solo" and an empty string.
     */
    override fun updateUserName(fullName: String) = flow {
        val nameParts = fullName.split("\\s+".toRegex())
        val userDto = userApiService.saveUserPreferences(UpdateNameRequest(nameParts.last(), nameParts.dropLast(1).joinToString(" "))).user!!
        emit(loadCurrentUser(userDto))
    }

    /**
     * The flow waits for the product flow's first emission and drops it, so it never completes if
     * that flow never emits.
     */
    override fun refreshProducts() = flow {
        productRepository.observePurchasableProducts().first()
        emit(Unit)
    }

    override fun loginWithGoogle(
        accessToken: String,
        currentLanguageCode: String,
        deviceName: String
    ) = flow {
        val registerRequest = RegisterRequest(
            provider = AuthenticationProvider.GOOGLE,
            oAuthToken = accessToken,
            targetLanguage = currentLanguageCode,
            deviceName = deviceName
        )
        emit(loadCurrentUser(userApiService.login(registerRequest)))
    }

    /**
     * The current push token travels with the request, and the auth token is saved only after the
     * user row has been written.
     */
    override fun loginWithDkt(accessToken: String, currentLanguageCode: String, deviceName: String) = flow {
        emit(loadCurrentUser(userApiService.fetchUserSettings(DktLoginRequest(accessToken, currentLanguageCode, deviceName, pushTokenProvider.getToken())))
            .also { appSettingsRepository.setAuthToken(it.token) })
    }

    /**
     * Only the local row changes; the server is not told.
     */
    override suspend fun saveTargetLanguage(language: TargetLanguage) {
        userDao.updateTargetLanguage(language.code)
    }

    // Brings back the saved user copy when it differs from the current one
    override suspend fun restore() {
        // The method returns early when the saved row's first emission is null or the flow ends
        // without emitting.
        val savedUser = userDao.get(id = SAVE_USER_ID).firstOrNull() ?: return
        val currentUser = userDao.get(id = CURRENT_USER_ID).first()
        // Only the entities' id property is compared, so a missing current row or a different id
        // rewrites row CURRENT_USER_ID and the stored tokens from the saved copy.
        if (currentUser == null || currentUser.id != savedUser.id) {
            persist(savedUser.toUser())
        }
    }

    /**
     * Only the local row changes; the server is not told.
     */
    override suspend fun saveSourceLanguage(language: SourceLanguage) {
        userDao.updateSourceLanguage(language.code)
    }

    /**
     * The summary is converted and emitted, and nothing is stored.
     */
    override fun getLanguageProgress() = flow { emit(userApiService.fetchUserSummary().toProfileProgress()) }

    /**
     * The response to the update is emitted unconverted, and local rows stay as they are.
     */
    override fun getLanguageSettings(
        targetLanguage: TargetLanguage,
        sourceLanguage: SourceLanguage,
        level: Int
    ) = flow {
        emit(userApiService.updateUserProfile(UpdateUserRequest(targetLanguage.code, sourceLanguage.code, level)))
    }

    /**
     * Unlike persist, this leaves the auth and push tokens in app settings unchanged.
     */
    override suspend fun saveUser(user: User) {
        userDao.insert(user.toEntity().withClientId(clientId = SAVE_USER_ID))
    }

    /**
     * This suspends until row CURRENT_USER_ID exists, so it never returns if no user is ever
     * stored.
     */
    override suspend fun getCurrentUser(): User = getUser(CURRENT_USER_ID).filterNotNull().first()

    /**
     * A failing server call ends the flow before clearLocalData runs.
     */
    override fun deleteAccount() = flow {
        userApiService.fetchUserStatus()
        clearLocalData()
        emit(Unit)
    }

    /**
     * This works like fetchUserWithLearningResults but reads the user from fetchUserData.
     */
    override fun fetchUser() = flow {
        emit(loadCurrentUser(userApiService.fetchUserData().user!!))
    }

    /**
     * Unlike loadCurrentUser, this inserts the response entity without withClientId and emits it
     * directly. Because catch {} swallows upstream failures, the flow then completes with no
     * value, and earlier steps, such as setting the auth token, stay done.
     */
    override fun pollPublicAdministrationLogin(
        pollToken: String
    ) = flow {
        val userData = userApiService.submitUserAction(
            PollPublicAdministrationLoginRequest(pollToken)
        )
        appSettingsRepository.setAuthToken(userData.token)
        appSettingsRepository.setPushToken(pushTokenProvider.getToken())
        userSettingsRepository.persistSettings(userData.userSettings!!)
        val userEntity = userData.toEntityFromResponse()
        userDao.insert(userEntity)
        appLocaleController.setStrategy(LocaleStrategy.DEFAULT)
        emit(userEntity.toUser())
    }.catch {} // polling errors are swallowed

    /**
     * The server's response is emitted as-is, and nothing is stored.
     */
    override fun initiatePublicAdministrationLogin(
        publicAdministrationAuthToken: String
    ) = flow {
        emit(userApiService.fetchUserProgress(InitiatePublicAdministrationLoginRequest(publicAdministrationAuthToken)))
    }

    /**
     * This is true while the DAO reports row CURRENT_USER_ID and updates as that row appears or
     * disappears.
     */
    override fun isUserLoggedIn(): Flow<Boolean> = getUser(CURRENT_USER_ID).map { it != null }
}

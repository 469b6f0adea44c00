/*
 * Declares the user data contract: reading and storing the signed-in user, server refreshes,
 * sign-in through several providers, language and level changes, logout and account deletion. Only
 * the abstract calls need implementing. The default methods at the end just forward to them under
 * other names.
 */
package app.user.repository

import app.dto.InitiatePublicAdministrationLoginDto
import app.dto.UserSettingsDto
import com.belriria.student.model.core.SourceLanguage
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.user.AuthenticationProvider
import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.Flow
import progress.CurrentLevelInfoDto

/**
 * The signed-in user: stored locally under row id 100 (a saved copy under 99) and refreshed
 * from the server. Flow-returning calls run their request when collected.
 */
interface UserRepository {

    fun refreshUserSettings(): Flow<UserSettingsDto>

    suspend fun updateLevel(level: Int)

    /**
     * Its values can be null, so every alias below hands callers a nullable user.
     */
    fun getUser(id: Long): Flow<User?>

    fun updateTargetLanguage(targetLanguage: TargetLanguage, sourceLanguage: SourceLanguage): Flow<User>

    fun logout(): Flow<Unit>

    suspend fun persist(user: User)

    fun fetchUserWithLearningResults(): Flow<User>

    /** The current user with the learning results the server holds for them. */
    fun getUserWithLearningResults(): Flow<user2.UserWithLearningResults>

    /**
     * Every consent is passed as its own flag, and email and inviteCode may be null.
     */
    fun login(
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
    ): Flow<User>

    fun getCurrentLevelInfo(level: Int): Flow<CurrentLevelInfoDto>

    fun updateUserName(fullName: String): Flow<User>

    fun refreshProducts(): Flow<Unit>

    fun loginWithGoogle(accessToken: String, currentLanguageCode: String, deviceName: String): Flow<User>

    fun loginWithDkt(accessToken: String, currentLanguageCode: String, deviceName: String): Flow<User>

    /**
     * saveTargetLanguage and saveSourceLanguage suspend instead of returning a Flow, so they run
     * as soon as they are called.
     */
    suspend fun saveTargetLanguage(language: TargetLanguage)

    /** Brings back the user copy kept by [saveUser]. */
    suspend fun restore()

    suspend fun saveSourceLanguage(language: SourceLanguage)

    /**
     * Built with the cold flow builder, so the exception is thrown when the flow is collected, not
     * when this is called.
     */
    fun getLanguageProgress(): Flow<progress.ProfileProgress> = kotlinx.coroutines.flow.flow { throw UnsupportedOperationException("getLanguageProgress") }

    /**
     * Emits Any?, so callers must cast what they receive.
     */
    fun getLanguageSettings(targetLanguage: TargetLanguage, sourceLanguage: SourceLanguage, level: Int): Flow<Any?>

    /** Keeps a copy of [user] beside the current one, for [restore]. */
    suspend fun saveUser(user: User)

    /** Suspends until a signed-in user is stored. */
    suspend fun getCurrentUser(): User

    fun deleteAccount(): Flow<Unit>

    suspend fun clearLocalData()

    fun fetchUser(): Flow<User>

    fun pollPublicAdministrationLogin(pollToken: String): Flow<User>

    fun initiatePublicAdministrationLogin(publicAdministrationAuthToken: String): Flow<InitiatePublicAdministrationLoginDto>

    fun isUserLoggedIn(): Flow<Boolean>

    // Names the callers use for the calls above.

    fun get(id: Long = 100L): Flow<User?> = getUser(id)

    /**
     * These aliases all pass id straight through; only get supplies the default 100.
     */
    fun observeUser(id: Long): Flow<User?> = getUser(id)

    fun observeCurrentUser(id: Long): Flow<User?> = getUser(id)

    fun current(id: Long): Flow<User?> = getUser(id)

    fun getUserFlow(id: Long): Flow<User?> = getUser(id)

    /**
     * Suspends exactly as getCurrentUser does.
     */
    suspend fun currentUser(): User = getCurrentUser()

    suspend fun getLoggedInUser(): User = getCurrentUser()

    fun isAuthenticated(): Flow<Boolean> = isUserLoggedIn()

    /** Stores [user] as the signed-in user and hands it back. */
    suspend fun cacheAndReturnUser(user: User): User {
        // The user is stored before it is returned, so anything reading the store after this call
        // sees it.
        persist(user)
        return user
    }

    /**
     * The update overloads below forward unchanged, and updateStreak passes its level to
     * updateLevel.
     */
    suspend fun updateSourceLanguage(language: SourceLanguage) = saveSourceLanguage(language)

    suspend fun updateTargetLanguage(language: TargetLanguage) = saveTargetLanguage(language)

    suspend fun updateStreak(level: Int) = updateLevel(level)
}

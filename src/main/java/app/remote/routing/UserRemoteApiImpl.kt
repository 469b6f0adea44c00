/*
 * Implements the user remote calls by forwarding each one to a UserApi and returning its result as
 * is, with no mapping or caching. Three calls (profile data, login state and level info) ask the
 * retry controller on each call, using fixed endpoint keys, and go to the v2-domain UserApi when
 * it agrees. Every other overridden call uses the default UserApi, and logout keeps the
 * interface's empty body.
 */
package app.remote.routing

import api.UserApi
import api.request.DktLoginRequest
import api.request.InitiatePublicAdministrationLoginRequest
import api.request.LoginRequest
import api.request.PollPublicAdministrationLoginRequest
import api.request.RegisterRequest
import api.request.UpdateLanguagesRequest
import api.request.UpdateLevelRequest
import api.request.UpdateNameRequest
import api.request.UpdateUserRequest
import retry.RetryController

/**
 * Sends some calls to the v2-domain API when [RetryController.canAutoRetry]
 * accepts the endpoint name; all other calls go to the default API.
 */
class UserRemoteApiImpl(
    private val userApi: UserApi,
    private val userApiForV2Domain: UserApi,
    private val retryController: RetryController,
) : UserRemoteApi {

    /** @see UserRemoteApi.fetchCurrentUser */
    override suspend fun fetchCurrentUser() = userApi.getUserProfile()

    /**
     * Forwards the identity-provider request to UserApi.authenticateWithIdp on the default API; no
     * retry key is checked.
     */
    override suspend fun fetchUserSettings(request: DktLoginRequest) =
        userApi.authenticateWithIdp(request)

    /** @see UserRemoteApi.updateUser */
    override suspend fun updateUser(request: UpdateLanguagesRequest) =
        userApi.updateProfileChecked(request)

    /**
     * Key fetchUserData: when canAutoRetry returns true, the profile comes from the v2-domain API,
     * otherwise from the default one.
     */
    override suspend fun fetchUserData() =
        if (retryController.canAutoRetry("fetchUserData")) {
            userApiForV2Domain.getProfile()
        } else {
            userApi.getProfile()
        }

    override suspend fun fetchUserProgress(request: InitiatePublicAdministrationLoginRequest) =
        userApi.initiateZeroPasswordAuth(request)

    /**
     * Any one of the three login keys is enough to route to the v2 domain. Because ||
     * short-circuits, later keys are not asked once one returns true. For example, if only
     * onGoogleLoginStarted is accepted, all three are checked and the v2 API is used.
     */
    override suspend fun updateLoginState(request: LoginRequest, needsBody: Boolean) =
        if (retryController.canAutoRetry("onTrialLoginStarted") ||
            retryController.canAutoRetry("onFacebookLoginStarted") ||
            retryController.canAutoRetry("onGoogleLoginStarted")
        ) {
            userApiForV2Domain.login(request, needsBody)
        } else {
            userApi.login(request, needsBody)
        }

    /**
     * Sends the UpdateNameRequest to UserApi.replaceProfile and returns the resulting ProfileDto.
     */
    override suspend fun saveUserPreferences(request: UpdateNameRequest) =
        userApi.replaceProfile(request)

    override suspend fun updateUserProfile(request: UpdateUserRequest) =
        userApi.updateProfileKeepingLanguage(request)

    /**
     * Uses the same getCurrentLevelInfo key as LevelInfoApiImpl, so both route to the same domain
     * as long as the controller's answer for that key does not change.
     */
    override suspend fun fetchLevelInfo() =
        if (retryController.canAutoRetry("getCurrentLevelInfo")) {
            userApiForV2Domain.getCurrentIslandInfo()
        } else {
            userApi.getCurrentIslandInfo()
        }

    /**
     * Calls UserApi.destroyAccount and returns its result typed as Any.
     */
    override suspend fun fetchUserStatus(): Any = userApi.destroyAccount()

    override suspend fun fetchUserSummary() = userApi.getLanguageProgress()

    /**
     * Polls the zero-password login started by fetchUserProgress through initiateZeroPasswordAuth,
     * so it is called after that initiation.
     */
    override suspend fun submitUserAction(request: PollPublicAdministrationLoginRequest) =
        userApi.pollZeroPasswordAuth(request)

    override suspend fun deleteUserData(request: UpdateLevelRequest) =
        userApi.updateProfile(request)

    /**
     * Maps to UserApi.register, consistent with the interface note that login registers on first
     * use.
     */
    override suspend fun login(request: RegisterRequest) = userApi.register(request)
}

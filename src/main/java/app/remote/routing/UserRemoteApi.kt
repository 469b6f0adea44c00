/*
 * Declares the suspending remote calls for the user account: profile reads and updates,
 * identity-provider and public-administration sign-in, level and progress data, and registration.
 * Only logout has a default body, an empty one, so implementations need not override it.
 */
package app.remote.routing

import api.request.DktLoginRequest
import api.request.InitiatePublicAdministrationLoginRequest
import api.request.LoginRequest
import api.request.PollPublicAdministrationLoginRequest
import api.request.RegisterRequest
import api.request.UpdateLanguagesRequest
import api.request.UpdateLevelRequest
import api.request.UpdateNameRequest
import api.request.UpdateUserRequest
import app.dto.InitiatePublicAdministrationLoginDto
import app.dto.ProfileDto
import app.dto.UserDto
import progress.CurrentLevelInfoDto
import progress.ProfileProgressDto

interface UserRemoteApi {
    suspend fun fetchCurrentUser(): ProfileDto

    /**
     * Takes a DktLoginRequest; UserRemoteApiImpl passes it to UserApi.authenticateWithIdp and
     * returns the UserDto that call yields.
     */
    suspend fun fetchUserSettings(request: DktLoginRequest): UserDto

    suspend fun updateUser(request: UpdateLanguagesRequest): ProfileDto

    suspend fun fetchUserData(): ProfileDto

    /**
     * Starts a public-administration login and returns its initiation data; submitUserAction then
     * polls that flow with a PollPublicAdministrationLoginRequest.
     */
    suspend fun fetchUserProgress(request: InitiatePublicAdministrationLoginRequest): InitiatePublicAdministrationLoginDto

    /**
     * needsBody is passed unchanged to UserApi.login in both routing branches of the
     * implementation.
     */
    suspend fun updateLoginState(request: LoginRequest, needsBody: Boolean): UserDto

    suspend fun saveUserPreferences(request: UpdateNameRequest): ProfileDto

    suspend fun updateUserProfile(request: UpdateUserRequest): ProfileDto

    suspend fun fetchLevelInfo(): CurrentLevelInfoDto

    /**
     * Declared as Any, so callers get no typed result; the implementation calls
     * UserApi.destroyAccount.
     */
    suspend fun fetchUserStatus(): Any

    suspend fun fetchUserSummary(): ProfileProgressDto

    suspend fun submitUserAction(request: PollPublicAdministrationLoginRequest): UserDto

    /**
     * Takes an UpdateLevelRequest and returns the ProfileDto from UserApi.updateProfile.
     */
    suspend fun deleteUserData(request: UpdateLevelRequest): ProfileDto

    /** Signs in (registering on first use) and returns the user with its auth token. */
    suspend fun login(request: RegisterRequest): UserDto

    /** The API has no sign-out call: the session ends on the device. */
    suspend fun logout() {}
}

/*
 * Retrofit endpoints for user accounts: sign-in by password, identity provider or a two-step
 * initiate-and-poll flow, registration, profile reads and updates, account deletion, timer sync
 * and user actions. Several methods share a path and differ only in their scopes or in fixed
 * headers, which are added to the request exactly as written.
 */
package api

import api.request.DktLoginRequest
import api.request.InitiatePublicAdministrationLoginRequest
import api.request.LoginRequest
import api.request.PollPublicAdministrationLoginRequest
import api.request.RegisterRequest
import api.request.SyncTimerRequest
import api.request.UpdateLanguagesRequest
import api.request.UpdateLevelRequest
import api.request.UpdateNameRequest
import api.request.UpdateUserRequest
import api.request.UserActionRequest
import app.dto.InitiatePublicAdministrationLoginDto
import app.dto.ProfileDto
import app.dto.UserDto
import app.zenreria.ZenreRiaStatisticsDto
import progress.CurrentLevelInfoDto
import progress.ProfileProgressDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface UserApi {

    /**
     * Starts the two-step flow that pollZeroPasswordAuth follows up, and only that call returns a
     * UserDto; the Forced-Accept-Languages header is fixed to hu for every call.
     */
    @Headers(value = ["Forced-Accept-Languages: hu"])
    @POST("1/users/initiate_zero_password_authentication")
    suspend fun initiateZeroPasswordAuth(
        @Body request: InitiatePublicAdministrationLoginRequest
    ): InitiatePublicAdministrationLoginDto

    @POST("1/users/poll_zero_password_authentication")
    suspend fun pollZeroPasswordAuth(
        @Body request: PollPublicAdministrationLoginRequest
    ): UserDto

    /**
     * The profile reads all hit the same path and differ only in the scopes query written into the
     * path string: user plus my_results, user alone, or language_progress.
     */
    @GET("1/users/profile?scopes[]=user&scopes[]=my_results")
    suspend fun getUserProfile(): ProfileDto

    @GET("1/users/profile?scopes[]=user")
    suspend fun getProfile(): ProfileDto

    @GET("1/users/profile?scopes[]=language_progress")
    suspend fun getLanguageProgress(): ProfileProgressDto

    /**
     * Uses scopes= without the [] suffix that the other profile reads use.
     */
    @GET("1/users/profile?scopes=current_island_info")
    suspend fun getCurrentIslandInfo(): CurrentLevelInfoDto

    /**
     * login and register post to the same path with the same Facebook-Rex header; only login also
     * sends a Skip-Auth-Token header, whose Boolean value Retrofit writes as the text true or
     * false.
     */
    @Headers("Facebook-Rex: true")
    @POST("1/users/login/")
    suspend fun login(
        @Body request: LoginRequest,
        @Header("Skip-Auth-Token") skipAuthToken: Boolean
    ): UserDto

    @Headers("Facebook-Rex: true")
    @POST("1/users/login/")
    suspend fun register(
        @Body request: RegisterRequest
    ): UserDto

    @POST("1/users/idp_authentication")
    suspend fun authenticateWithIdp(
        @Body request: DktLoginRequest
    ): UserDto

    /**
     * Three methods post to 1/users/profile/ with different request types; this one and
     * updateProfileKeepingLanguage add the Prevent-Learned-Language-Difference-Error header, while
     * updateProfile does not.
     */
    @Headers("Prevent-Learned-Language-Difference-Error: true")
    @POST("1/users/profile/")
    suspend fun updateProfileChecked(
        @Body request: UpdateLanguagesRequest
    ): ProfileDto

    /**
     * Posts to the path without the trailing slash that the other profile updates use.
     */
    @POST("1/users/profile")
    suspend fun replaceProfile(
        @Body request: UpdateNameRequest
    ): ProfileDto

    @POST("1/users/profile/")
    suspend fun updateProfile(
        @Body request: UpdateLevelRequest
    ): ProfileDto

    @Headers("Prevent-Learned-Language-Difference-Error: true")
    @POST("1/users/profile/")
    suspend fun updateProfileKeepingLanguage(
        @Body request: UpdateUserRequest
    ): ProfileDto

    /**
     * Sends no body, and the reply is typed Any, so nothing in it is mapped.
     */
    @POST("1/users/destroy")
    suspend fun destroyAccount(): Any

    @POST("1/users/sync_timer")
    suspend fun syncTimer(
        @Body request: SyncTimerRequest
    ): ZenreRiaStatisticsDto

    @POST("1/users/user_action")
    suspend fun postUserAction(
        @Body request: UserActionRequest
    ): UserDto
}

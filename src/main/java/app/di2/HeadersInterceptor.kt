/*
 * OkHttp interceptor that stamps each outgoing request with user, language, device, time and token
 * headers. On every call it blocks to read the stored user, system language, push token and auth
 * token. It then reads several control headers from the request, strips three of them, and
 * rebuilds the request with its own header set. Forced-Auth-Token and Forced-Accept-Languages,
 * when present, override the stored auth token and source language.
 */
package app.di2

import app.data.user.UserDao
import app.data.user.fetchUserBlocking
import kotlinx.coroutines.flow.first
import app.model.BuildFlavor
import app.settings.AppSettingsRepository
import com.belriria.student.model.core.LanguageRes
import java.time.Instant
import java.time.ZonedDateTime
import java.util.TimeZone

class HeadersInterceptor(val appSettingsRepository: AppSettingsRepository
                         ,
                         val userDao : UserDao,
                         val packageName: String,
                         val appVersion: String,
                         val deviceName: String,
                         val ipAddress: String,
                         val osVersion: String,
                         val isPowerSaveModeProvider: javax.inject.Provider<Boolean>,
                         val buildFlavor: javax.inject.Provider<BuildFlavor>,
) : okhttp3.Interceptor {


    override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response {

        // runBlocking holds the OkHttp thread while the user loads, and this happens once per
        // request.
        val user = kotlinx.coroutines.runBlocking { userDao.fetchUserBlocking() }

        // Falls back to English when no system language is stored. It is a var because a user's
        // own source language replaces it a few lines below.
        var sourceLanguage = kotlinx.coroutines.runBlocking { appSettingsRepository.systemLanguage.first()?.code ?: LanguageRes.EN.code }

        // With no user, or a user without a target language, the content language defaults to
        // English.
        val targetLanguage = user?.targetLanguageCode ?: LanguageRes.EN.code

        // The user's own source language takes precedence over the stored one
        user?.sourceLanguageCode?.let { sourceLanguage = it }

        val deviceToken = kotlinx.coroutines.runBlocking { appSettingsRepository.pushToken.first() ?: "" }

        val authToken = kotlinx.coroutines.runBlocking { appSettingsRepository.authToken.first() ?: "" }

        var request = chain.request()

        // Only the first value counts, and it must equal exactly "true"; for example "True" or "1"
        // leaves skipAuthToken false.
        val skipAuthToken = request.headers("Skip-Auth-Token").isNotEmpty() && request.headers("Skip-Auth-Token").first() == "true"
        val preventLearnedLanguageDifferenceError = request.headers("Prevent-Learned-Language-Difference-Error").isNotEmpty()
                && request.headers("Prevent-Learned-Language-Difference-Error").first() == "true"
        // Null when the header is absent, which lets the stored auth token be used below.
        val forcedAuthToken = request.headers("Forced-Auth-Token").firstOrNull()
        // Null when absent, in which case Accept-Languages falls back to the resolved source
        // language.
        val forcedAcceptLanguages = request.headers("Forced-Accept-Languages").firstOrNull()
        var isFacebookRex = request.headers("Facebook-Rex").firstOrNull()

        // Facebook-Rex is not passed on in UAT legacy compatible and production builds
        if (isFacebookRex != null) {
            // For UAT_LEGACY_COMPATIBLE and PROD the value is cleared, so the header is not
            // re-added later. Other flavors keep the caller's value.
            isFacebookRex =  if (buildFlavor.get() in setOf(BuildFlavor.UAT_LEGACY_COMPATIBLE, BuildFlavor.PROD)) null else isFacebookRex
        }

        // header() replaces any existing value with the same name.
        // Prevent-Learned-Language-Difference-Error is removed and then re-added as "true" or
        // "false", so the server receives it even when the caller left it out.
        request = request.newBuilder()
                .removeHeader("Skip-Auth-Token")
                .removeHeader("Prevent-Learned-Language-Difference-Error")
                .removeHeader("Facebook-Rex")

                .header("Accept-Content-Languages", targetLanguage)
                .header("Accept-Languages", forcedAcceptLanguages ?: sourceLanguage)
                .header("app_name", packageName)
                .header("App-Version", appVersion)

                .header("client_time_with_zone", ZonedDateTime.now().toString())
            .header("device_name", deviceName)
                .header("Device-Token", deviceToken)
            .header("ip", ipAddress)
                .header("Is-Power-Safe-Mode" , isPowerSaveModeProvider.get().toString())
                .header("os_version", osVersion)
                .header("platform", "android")
                .header("Prevent-Learned-Language-Difference-Error", preventLearnedLanguageDifferenceError.toString())
                .header("real_time_with_zone", Instant.now().toString())
                .header("Time-Zone", TimeZone.getDefault().id)
                .also {
                    // When skipping, no Auth-Token is added. Otherwise a Forced-Auth-Token value
                    // wins over the stored token, which may be the empty string.
                    if (skipAuthToken)
                        Unit
                    else
                        it.header("Auth-Token", forcedAuthToken ?: authToken)
                }
                .also {
                    // Facebook-Rex is sent only if it survived the flavor filter and was exactly
                    // "true"; for example "yes" drops it.
                    if (isFacebookRex != null && isFacebookRex == "true")
                        it.header("Facebook-Rex", "true")
                }
                .build()

        return chain.proceed(request)
    }

}

package app.di2

import app.data.user.UserDao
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


    override fun a(chain: okhttp3.Interceptor.Chain): okhttp3.Response {

        // Blocks the network thread on each request to read the stored user; null means no user
        // yet.
        val user = iq.g_2.e { userDao.fetchUserBlocking() }

        var sourceLanguage = iq.g_2.e { appSettingsRepository.systemLanguageCode() }

        // Without a user, content language falls back to English.
        val targetLanguage = user?.targetLanguageCode ?: LanguageRes.EN.code

        // The user's own source language takes precedence over the stored one
        user?.sourceLanguageCode?.let { sourceLanguage = it }

        val deviceToken = iq.g_2.e { appSettingsRepository.deviceToken() }

        val authToken = iq.g_2.e { appSettingsRepository.authToken() }

        var request = chain.l()

        // Only the exact value "true" skips auth; any other value still sends the token.
        val skipAuthToken = request.e("Skip-Auth-Token").isNotEmpty() && request.e("Skip-Auth-Token").first() == "true"
        val preventLearnedLanguageDifferenceError = request.e("Prevent-Learned-Language-Difference-Error").isNotEmpty()
                && request.e("Prevent-Learned-Language-Difference-Error").first() == "true"
        // A forced token overrides the stored one unless auth is skipped.
        val forcedAuthToken = request.e("Forced-Auth-Token").firstOrNull()
        val forcedAcceptLanguages = request.e("Forced-Accept-Languages").firstOrNull()
        var isFacebookRex = request.e("Facebook-Rex").firstOrNull()

        // Facebook-Rex is not passed on in UAT legacy compatible and production builds
        if (isFacebookRex != null) {
            // Resolved per request, so the flavor is checked each time the header is present.
            isFacebookRex =  if (buildFlavor.get() in setOf(BuildFlavor.UAT_LEGACY_COMPATIBLE, BuildFlavor.PROD)) null else isFacebookRex
        }

        // The control headers are stripped first so they never reach the server in raw form.
        request = okhttp3.Request.Builder(request)
                .e("Skip-Auth-Token")
                .e("Prevent-Learned-Language-Difference-Error")
                .e("Facebook-Rex")

                .b("Accept-Content-Languages", targetLanguage)
                .b("Accept-Languages", forcedAcceptLanguages ?: sourceLanguage)
                .b("app_name", packageName)
                .b("App-Version", appVersion)

                .b("client_time_with_zone", ZonedDateTime.now().toString())
            .b("device_name", deviceName)
                .b("Device-Token", deviceToken)
            .b("ip", ipAddress)
                .b("Is-Power-Safe-Mode" , isPowerSaveModeProvider.get().toString())
                .b("os_version", osVersion)
                .b("platform", "android")
                .b("Prevent-Learned-Language-Difference-Error", preventLearnedLanguageDifferenceError.toString())
                .b("real_time_with_zone", Instant.now().toString())
                .b("Time-Zone", TimeZone.getDefault().id)
                .also {
                    // When skipped, no Auth-Token header is added at all, not even an empty one.
                    if (skipAuthToken)
                        Unit
                    else
                        it.b("Auth-Token", forcedAuthToken ?: authToken)
                }
                .also {
                    // Re-added only as "true"; other values and blocked flavors drop the header
                    // entirely.
                    if (isFacebookRex != null && isFacebookRex == "true")
                        it.b("Facebook-Rex", "true")
                }
                .a()

        return chain.j(request)
    }

}

package app.di2

import app.settings.AppSettingsRepository
import crypto.Secret

class AuthInterceptor(val appSettingsRepository: AppSettingsRepository,
                      val secret: Secret
    )
    : yq.z_2 {

    override fun a(chain: er.g_2): yq.j0_2 {
        val deviceToken = iq.g_2.e { appSettingsRepository.deviceToken() }
        // A missing device token is salted as an empty string, so a header is always sent.
        val token = secret.salt(deviceToken ?: "")
        var request = chain.l()
        // Any Authorization header already on the request is replaced by this bearer value.
        request = yq.e0_2.a_2(request)
                .b("Authorization", "Bearer $token")
                .a()
        return chain.j(request)
    }

}

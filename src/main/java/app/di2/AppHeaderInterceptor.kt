/*
 * Adds client identification headers and the stored student token to every outgoing request before
 * passing it down the OkHttp chain. All values except the two timestamps and the token come fixed
 * from the constructor.
 */
package app.di2

import app.settings.AppSettingsRepository
import java.time.Instant
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AppHeaderInterceptor(
  private val packageName: String,
  private val appVersion: String,
  private val deviceName: String,
  private val ipAddress: String,
  private val osVersion: String,
  private val classroomApiKey: String,
  private val appSettingsRepository: AppSettingsRepository,
) : Interceptor {
  public override fun intercept(chain: Interceptor.Chain): Response {
    var studentToken: String = ""
    // Blocks until the stored student token has been read.
    runBlocking {
      // A null token is sent as an empty x-student-token header rather than leaving the header
      // out.
      studentToken = appSettingsRepository.authToken.first() ?: ""
    }
    val original: Request
    original = chain.request()
    val requestBuilder: Request.Builder
    requestBuilder = original.newBuilder()
    // header replaces any value of the same name already on the request.
    requestBuilder.header("app_name", packageName)
    val clientTime: ZonedDateTime
    // Read per request; toString gives ISO-8601 with the local offset and zone id, while
    // real_time_with_zone below uses Instant, which is always in UTC with a Z suffix.
    clientTime = ZonedDateTime.now()
    val clientTimeWithZone: String
    clientTimeWithZone = clientTime.toString()
    requestBuilder.header("client_time_with_zone", clientTimeWithZone)
    requestBuilder.header("Client-Version", appVersion)
    requestBuilder.header("device_name", deviceName)
    requestBuilder.header("ip", ipAddress)
    requestBuilder.header("os_version", osVersion)
    requestBuilder.header("platform", "android")
    val realTime: String
    realTime = Instant.now().toString()
    requestBuilder.header("real_time_with_zone", realTime)
    requestBuilder.header("x-api-key", classroomApiKey)
    requestBuilder.header("x-student-token", studentToken)
    val request: Request
    request = requestBuilder.build()
    val response: Response
    response = chain.proceed(request)
    return response
  }
}

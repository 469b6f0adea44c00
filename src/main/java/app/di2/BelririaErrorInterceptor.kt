/*
 * Turns every non-200 HTTP response into a thrown exception built from a JSON body shaped as an
 * "error" object with "code" and "message"; 200 responses pass through unchanged.
 */
package app.di2

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.belriria.student.network.error.BelririaApiError
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.nio.charset.Charset

class BelririaErrorInterceptor(
  val gson: Gson
) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val originalResponse: Response = chain.proceed(chain.request())
    // Any other status, for example 201 or 404, goes on to parsing, and this method never returns
    // for it.
    if (originalResponse.code == 200) return originalResponse
    val errorBody: String? = originalResponse.use { response -> response.body?.source()?.let { source ->
      source.request(Long.MAX_VALUE)
      // Reading a clone keeps the buffered bytes in place; the response is closed once the text
      // has been read.
      source.buffer.clone().readString(Charset.forName("UTF-8"))
    } }
    val errorDto: JsonObject = try {
      gson.fromJson(errorBody, JsonObject::class.java).get("error") as JsonObject
    } catch (e: Exception) {
      // An unparseable body or a missing "error" object ends as a plain IOException. A missing
      // code or message fails outside the try instead.
      throw IOException()
    }
    throw BelririaApiError(errorDto.get("code").asInt, errorDto.get("message").asString)
  }
}

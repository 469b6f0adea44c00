/*
 * Turns every non-200 HTTP response into a ClassroomApiError parsed from the JSON body as a
 * ClassroomApiErrorDto. 200 responses are returned unchanged, and any other status never returns
 * normally.
 */
package app.di2

import com.google.gson.Gson
import com.belriria.student.network.error.ClassroomApiError
import error.ClassroomApiErrorDto
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.nio.charset.Charset

class ClassroomErrorInterceptor(
  val gson: Gson
) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val originalResponse: Response = chain.proceed(chain.request())
    if (originalResponse.code == 200) return originalResponse
    val errorBody: String? = originalResponse.use { response -> response.body?.source()?.let { source ->
      source.request(Long.MAX_VALUE)
      // Reading a clone leaves the buffered bytes in place; the response is closed once the
      // text has been read.
      source.buffer.clone().readString(Charset.forName("UTF-8"))
    } }
    val errorDto: ClassroomApiErrorDto = try {
      gson.fromJson(errorBody, ClassroomApiErrorDto::class.java) as ClassroomApiErrorDto
    } catch (e: Exception) {
      // Parsing failures become a bare IOException. A body that parses to null also fails the cast
      // above and lands here.
      throw IOException()
    }
    // The type string must equal an ErrorType name exactly; an unmatched or null type falls back
    // to UNKNOWN.
    throw ClassroomApiError(errorDto.name, errorDto.message, errorDto.code,
        ClassroomApiError.ErrorType.entries.firstOrNull { it.name == errorDto.type }
            ?: ClassroomApiError.ErrorType.UNKNOWN)
  }
}

/*
 * Unwraps API envelopes for each response passing through the OkHttp chain. The body is read
 * without being consumed and parsed with the injected Gson, and its "response" object is taken. If
 * the chained lookup on that object yields a JSON object, that object's code and message are
 * thrown as BelririaApiError. A 200 reply without the object fails with EmptyResponseBodyError.
 * Other status codes pass through untouched, and a good 200 reply is returned with its body
 * replaced by the inner object alone.
 */
package app.di2

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.belriria.student.network.error.EmptyResponseBodyError
import com.belriria.student.network.error.BelririaApiError
import java.io.IOException
import java.nio.charset.Charset
import kotlin.text.Charsets
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource

class ApiErrorInterceptor(
    val gson: Gson,
) : Interceptor {
  public override fun intercept(chain: Interceptor.Chain): Response {
    val originalResponse: Response
    originalResponse = chain.proceed(chain.request())
    val responseBody: ResponseBody?
    responseBody = originalResponse.body
    val source: BufferedSource?
    source = responseBody?.source()
    val bodyString: String?
    bodyString = if (source != null) {
      // Buffering the whole body and then reading a clone of the buffer leaves the source unread,
      // so the original body can still be consumed when the response is returned unchanged.
      source.request(Long.MAX_VALUE)
      val buffer: Buffer
      buffer = source.buffer.clone()
      val charset: Charset
      charset = Charset.forName("UTF-8")
      buffer.readString(charset)
    } else {
      null
    }
    val responseJsonObject: JsonObject?
    responseJsonObject = try {
      val jsonObject: JsonObject
      jsonObject = gson.fromJson(bodyString, JsonObject::class.java)
      val resObj: Any?
      resObj = jsonObject.get("response")
      if (resObj is JsonObject) {
        resObj
      } else {
        null
      }
    } catch (e: Exception) {
      // A body that is not JSON is tolerated only on non-200 statuses; on a 200 it reaches the
      // caller as an IOException.
      if (originalResponse.code != 200) {
        return originalResponse
      }
      throw IOException(e)
    }
    val resArray = responseJsonObject?.k()
    val errorObj: Any?
    errorObj = resArray?.i()
    val error: JsonObject?
    error = if (errorObj is JsonObject) {
      errorObj
    } else {
      null
    }
    // The error check runs before any status check, so an error object also turns a non-200 reply
    // into BelririaApiError.
    if (error != null) {
      val code: Int
      code = error.get("code").asInt
      val message: String
      message = error.get("message").asString
      originalResponse.close()
      throw BelririaApiError(code, message)
    }
    if (originalResponse.code == 200 && responseJsonObject == null) {
      throw EmptyResponseBodyError()
    }
    if (originalResponse.code != 200) {
      return originalResponse
    }
    val responseBuilder: Response.Builder
    responseBuilder = originalResponse.newBuilder()
    val encodedResponse: String
    // For example, a body of {"response":{"id":1}} is served onward as {"id":1}.
    encodedResponse = gson.toJson(responseJsonObject)
    val requestBody: ResponseBody = originalResponse.body!!
    val contentType: MediaType?
    contentType = requestBody.contentType()
    var mediaType: MediaType?
    var charset: Charset
    mediaType = contentType
    charset = Charsets.UTF_8
    if (contentType != null) {
      val contentCharset: Charset?
      contentCharset = contentType.charset(null)
      if (contentCharset == null) {
        mediaType = (contentType.toString() + "; charset=utf-8").toMediaType()
      } else {
        charset = contentCharset
      }
    }
    val buffer: Buffer
    buffer = Buffer()
    buffer.writeString(encodedResponse, charset)
    responseBuilder.body(ResponseBody.create(mediaType, buffer.size, buffer))
    val newResponse: Response
    newResponse = responseBuilder.build()
    return newResponse
  }
}

/*
 * Retrofit converter that sends any value as a text/plain UTF-8 body built from its toString(). It
 * holds no state, so the single INSTANCE can be shared.
 */
package app.convert

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter

class TextPlainRequestBodyConverter<T> : Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody {
        return value.toString().toRequestBody(MEDIA_TYPE)
    }

    companion object {
        private val MEDIA_TYPE = "text/plain; charset=UTF-8".toMediaType()
        @JvmField
        val INSTANCE = TextPlainRequestBodyConverter<Any>()
    }
}

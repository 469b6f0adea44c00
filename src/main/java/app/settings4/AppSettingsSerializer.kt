/*
 * Stores AppSettings for a DataStore as JSON text: writeTo encodes it with Gson on the IO
 * dispatcher, and readFrom decodes the whole stream, falling back to the default when Gson rejects
 * the text.
 */
package app.settings4

import androidx.datastore.core.Serializer
import app.datastore.AppSettings
import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlinx.coroutines.Dispatchers
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.withContext

object AppSettingsSerializer : Serializer<AppSettings> {
    /**
     * A new instance is built on every read, so callers never share one default object.
     */
    override val defaultValue: AppSettings
        get() = AppSettings()

    override suspend fun writeTo(t: AppSettings, output: OutputStream) {
        return withContext(Dispatchers.IO) {
            val json = Gson().toJson(t)
            output.write(json.toByteArray())
        }
    }

    override suspend fun readFrom(stream: InputStream): AppSettings {
        return withContext(Dispatchers.IO) {
            try {
                Gson().fromJson(String(stream.readBytes()), AppSettings::class.java)
            } catch (exception: JsonParseException) {
                exception.printStackTrace()
                defaultValue
            }
        }
    }
}

/*
 * Turns a response body into a value of T by streaming its characters through a Gson TypeAdapter.
 * It then requires that only end-of-document follows the parsed value.
 */
package app.net.gson;

import java.io.IOException;
import java.io.Reader;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final T convert(ResponseBody value) throws IOException {
        Gson gson = this.gson;
        Reader reader = value.charStream();
        JsonReader jsonReader = new JsonReader(reader);
        // Leniency is copied from a reader that Gson configures over the same Reader, so parsing
        // follows the Gson instance's lenient setting.
        jsonReader.setLenient(gson.newJsonReader(reader).isLenient());
        Object result;
        try {
            result = (T) adapter.read(jsonReader);
            // Trailing content fails the call. For example, a body of {}{} parses the first object
            // and then throws a JsonIOException.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT)
                throw new JsonIOException("JSON document was not fully consumed.");
        } finally {
            value.close();
        }
        return (T) result;
    }
}

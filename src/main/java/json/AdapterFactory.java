package json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public interface AdapterFactory {
    /**
     * Returns a type adapter for {@code type}.
     */
    <T> ValueAdapter<T> create(final Gson gson, final TypeToken<T> type);
}

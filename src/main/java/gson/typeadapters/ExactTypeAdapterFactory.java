/*
 * Returns the stored adapter only when the requested TypeToken equals the configured one.
 * Otherwise it returns null so Gson moves on to other factories.
 */
package gson.typeadapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Factory for a type adapter that works only for the given type.
 */
public final class ExactTypeAdapterFactory implements TypeAdapterFactory {
    public final TypeToken typeToken;
    public final TypeAdapter typeAdapter;

    public ExactTypeAdapterFactory(TypeToken typeToken, TypeAdapter typeAdapter) {
        this.typeToken = typeToken;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Matching uses TypeToken equality, which compares full generic types. For example,
        // List<String> does not match a token for List<Integer>.
        return type.equals(typeToken) ? typeAdapter : null;
    }
}

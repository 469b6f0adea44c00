/*
 * Matches a single raw class by identity and hands Gson the stored adapter for it.
 */
package gson.typeadapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Factory for a type adapter that works only for the given class.
 */
public final class SingleClassAdapterFactory implements TypeAdapterFactory {
    public final Class rawType;
    public final TypeAdapter typeAdapter;

    public SingleClassAdapterFactory(Class rawType, TypeAdapter typeAdapter) {
        this.rawType = rawType;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Only the raw class counts, so every parameterization of a generic class matches while
        // subclasses do not. A null return lets Gson fall through to its other factories.
        return type.getRawType() == rawType ? typeAdapter : null;
    }

    @Override
    public final String toString() {
        return "Factory[type=" + rawType.getName()
                + ",adapter=" + typeAdapter + "]";
    }
}

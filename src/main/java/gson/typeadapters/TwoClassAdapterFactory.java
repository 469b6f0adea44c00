/*
 * Hands Gson one shared adapter for either of two raw classes, compared by identity, and returns
 * null for everything else.
 */
package gson.typeadapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Factory for a type adapter that works for two given classes.
 */
public final class TwoClassAdapterFactory implements TypeAdapterFactory {
    public final Class firstType;
    public final Class secondType;
    public final TypeAdapter typeAdapter;

    public TwoClassAdapterFactory(Class firstType, Class secondType,
            TypeAdapter typeAdapter) {
        this.firstType = firstType;
        this.secondType = secondType;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class rawType = type.getRawType();
        // If both classes are the same, this reduces to a single-class match. Subclasses of either
        // class are not matched.
        return rawType == firstType || rawType == secondType ? typeAdapter : null;
    }

    @Override
    public final String toString() {
        return "Factory[type=" + secondType.getName()
                + "+" + firstType.getName()
                + ",adapter=" + typeAdapter + "]";
    }
}

package json;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Writes out Java objects as their equivalent Json object, and reads Json into their equivalent Java objects.
 *
 * @param <T> the type of the Java object to read and write.
 */
public abstract class ValueAdapter<T> {

    /**
     * Write a Java object as its equivalent Json.
     *
     * @param out   the Json to write the object to.
     * @param value the Java object to serialize as Json.
     */
    public abstract void write(JsonWriter out, T value) throws IOException;

    /**
     * Read Json into its equivalent Java object.
     *
     * @param in the Json to read into a Java object.
     * @return the equivalent Java object for the given input.
     */
    public abstract T read(JsonReader in) throws IOException;

}

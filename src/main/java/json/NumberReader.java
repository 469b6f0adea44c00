package json;

import com.google.gson.stream.JsonReader;

/**
 * Strategy for turning the next Json number token in a reader into a Java Number.
 */
public interface NumberReader {
    /**
     * Read a Json number.
     * @param in the JsonReader providing a Json number
     * @return the Number read.
     */
    Number readNumber(JsonReader in);
}

/*
 * Single-method contract that produces a JsonElement from the implementing object's own state.
 */
package json;

import com.google.gson.JsonElement;

public interface ElementSerializer<T> {
    JsonElement serialize();
}

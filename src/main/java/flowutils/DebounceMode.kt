/*
 * Names how a debounced flow passes values; one mode exists.
 */
package flowutils

/** How a debounced flow lets values through; Default keeps the last value of each burst. */
enum class DebounceMode {
    Default
}

/*
 * Concatenates a prefix and any value into one string. @JvmStatic exposes this as a static method
 * for Java callers.
 */
package text

/**
 * Joins a message prefix with a value for the texts the app builds (e.g. the data-binding mapper's
 * "The tag for ... is invalid. Received: " + tag). A null value prints as "null", as `+` does.
 */
object LevelFormatter {

    @JvmStatic
    fun concat(prefix: String, value: Any?): String = prefix + value
}

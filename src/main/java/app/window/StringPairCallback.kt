/*
 * Callback that receives two strings in a single delivery.
 */
package app.window

interface StringPairCallback {
    fun deliver(
        first: String,
        second: String
    )
}

/*
 * Immutable retry counters for one key, replaced through copy on each update.
 */
package retry

data class RetryControllerParams(
    val autoRetryCount: Int,
    val userRetryCount: Int,
)

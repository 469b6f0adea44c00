/*
 * Tracks automatic and user-triggered retry counts per string key, and reports the current
 * connection type.
 */
package retry

interface RetryController {
    fun setAutoRetryCount(autoRetryCount: Int, key:String)
    fun canAutoRetry(key:String): Boolean
    fun getConnectionType(): String
    fun getUserRetryCount(key:String): Int
    fun incrementUserRetryCount(key:String)
    fun clearRetry(key:String)
}

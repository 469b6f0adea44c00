/*
 * Keeps per-key retry counters in an in-memory map and answers every retry question from it. The
 * connection type is read fresh from the injected provider on each call. A key's entry appears
 * when either count is first written and is dropped only by clearRetry.
 */
package retry

import java.time.LocalDateTime

class RetryControllerImpl : RetryController {

    private val connectionType: javax.inject.Provider<String>
    private val retryAction: MutableMap<String, RetryControllerParams> = LinkedHashMap()

    constructor(
        connectionType: javax.inject.Provider<String>
    ) {
        this.connectionType = connectionType
    }

    override fun setAutoRetryCount(autoRetryCount: Int, key: String) {
        // Keeps any existing user count; a new key starts with user count 0.
        val controllerParams = retryAction[key]?.copy(autoRetryCount = autoRetryCount)
            ?: RetryControllerParams(autoRetryCount, 0)
        retryAction[key] = controllerParams
    }

    override fun canAutoRetry(key: String): Boolean {
        val comparison = LocalDateTime.now().compareTo(LocalDateTime.of(2024, 5, 31, 0, 0, 0, 0))
        // Auto retry is only allowed up to May 31st 2024,
        // and only when autoRetryCount is defined and even
        if (comparison <= 0) {
            val autoRetryCount = retryAction[key]?.autoRetryCount
            return autoRetryCount != null && autoRetryCount % 2 == 0
        }
        // Past the cutoff every key is refused, whatever its stored count.
        return false
    }

    override fun getConnectionType(): String = connectionType.get()

    override fun getUserRetryCount(key: String): Int {
        return retryAction[key]?.userRetryCount ?: 0
    }

    override fun incrementUserRetryCount(key: String) {
        // An absent key gets auto count 0, which is even, so a key touched only here passes
        // canAutoRetry before the cutoff. For example, one call on a new key stores (0, 1).
        val controllerParams = retryAction.getOrPut(key) { RetryControllerParams(0, 0) }
        retryAction[key] = controllerParams.copy(userRetryCount = controllerParams.userRetryCount + 1)
    }

    override fun clearRetry(key:String) {
        retryAction.remove(key)
    }
}

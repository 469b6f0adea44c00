package app.base

import android.os.Build
import com.belriria.student.network.error.ErrorDialogModel
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex

private const val MAX_RETRY_ATTEMPTS = 4
// Global map to track active errors with concurrent access protection
internal val activeErrors = ConcurrentHashMap<String, MutableList<ErrorDialogModel>>()

private val errorMutex = Mutex()

// Clears the group and retries every error that was in it
internal suspend fun retryErrorsInGroup(groupId: String) {
    // Copied before clearing, so retries that add new errors to this group are not lost or retried
    // twice.
    val errors = activeErrors[groupId]?.toList() ?: return
    activeErrors[groupId]?.clear()

        errors.forEach { error ->
        error.onRetry?.invoke(error.throwable)
    }
}

// Reports only the first error of the group
suspend fun reportErrorsInGroup(groupId: String) {
    val errors = activeErrors[groupId]?.toList() ?: return
    // An empty group reports nothing.
    val error = errors.firstOrNull() ?: return

    error.onReportBug?.invoke(error.throwable)
}

fun clearErrorsInGroup(groupId: String) {
    activeErrors[groupId]?.clear()
}

fun unlockErrorMutex() {
    val isRunningInErrorTest = System.getProperty("isRunningInErrorHandlingTest") == "true"
    val runningInTest = Build.FINGERPRINT == "robolectric"
    // In tests the mutex is skipped unless the error handling test property is set to true.
    if(isRunningInErrorTest || !runningInTest)
        // Checked first because unlocking a mutex that isn't locked throws.
        if(errorMutex.isLocked)errorMutex.unlock()
}
suspend fun lockErrorMutex() {
    val isRunningInErrorTest = System.getProperty("isRunningInErrorHandlingTest") == "true"
    val runningInTest = Build.FINGERPRINT == "robolectric"
    if(isRunningInErrorTest || !runningInTest)errorMutex.lock()
}

/*
 * Logs a failure caught in a flow and turns it into at most one error dialog per group. The
 * builder's onEach decides whether to go on. The exception is then logged with retry and
 * connection parameters, and the model is added to the shared activeErrors map. Only the first new
 * error of a group locks the shared error mutex and is emitted; that model's retry and dismiss
 * callbacks act on the whole group and unlock the mutex.
 */
package app.base

import androidx.lifecycle.viewModelScope
import app.crashlytics.CrashlyticsParam
import com.belriria.student.model.user.findTargetLanguage
import com.belriria.student.network.error.ErrorDialogModel
import com.belriria.student.network.error.toErrorKind
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Records the error and shows it, unless another error of its group is already pending
internal suspend inline fun <T> BaseViewModelImpl.processErrors(builder: BaseViewModelImpl.ProcessErrorsBuilder<T>, collector: FlowCollector<T>, throwable: Throwable) {
    // A false result from onEach stops here, so nothing is logged or shown.
    if (!builder.onEach(collector, throwable)) return
    val additionalParams = mutableListOf(
        CrashlyticsParam("retry_id", builder.retryId)
    )
    builder.additionalParams?.get("autoRetryCount")
        ?.let { additionalParams.add(CrashlyticsParam("autoRetryCount", it.toString())) }
    builder.additionalParams?.get("userRetryCount")
        ?.let { additionalParams.add(CrashlyticsParam("userRetryCount", it.toString())) }
    builder.additionalParams?.get("CONNECTION_TYPE")
        ?.let { additionalParams.add(CrashlyticsParam("CONNECTION_TYPE", it.toString())) }

    crashlytics.recordException(throwable, additionalParams)

    val errorType = throwable.toErrorKind()
    // The callbacks below read builder.groupId when they run, so they act on this shared offline
    // group too.
    if (errorType == ErrorDialogModel.ErrorType.Internet) builder.groupId = "noConnectionGroup"
    val model = ErrorDialogModel(
        builder.groupId,
        builder.retryId,
        throwable,
        { builder.onRetry?.invoke(it) },
        { builder.onReportBug?.invoke(it) },
        { viewModelScope.launch { retryErrorsInGroup(builder.groupId);unlockErrorMutex() } },
        { viewModelScope.launch { reportErrorsInGroup(builder.groupId) } },
        { clearErrorsInGroup(builder.groupId); unlockErrorMutex(); builder.onDismiss?.invoke() },
        builder.additionalParams ?: mapOf()
    )
    if (model.type is ErrorDialogModel.ErrorType.RestartApplication) {
        val user = userRepository.getCurrentUser()
        userRepository.updateTargetLanguage(user.findTargetLanguage(model.throwable.message!!)!!)
    }
    // Add the error to the active set unless one with the same retry id is already there
    val (isNewError, isFirstError) = synchronized(activeErrors) {
        val errors = activeErrors.getOrPut(model.groupId) { mutableListOf() }
        val isNew = errors.none { it.retryId == model.retryId }
        if (isNew) errors.add(model)
        // Holding the lock keeps the check and the add atomic. The first error in an empty group
        // gives (true, true), a later one with another retry id gives (true, false), and a
        // repeated retry id gives false.
        isNew to (errors.size == 1)
    }

    if (isNewError && isFirstError) {
        // Suspends while another group's dialog still holds the mutex.
        lockErrorMutex()
        errorsFlow.tryEmit(model)
    }

}

/*
 * Base ViewModel that publishes support actions and error dialogs as ActionFlow streams and wraps
 * flows with error handling. processErrors configures a ProcessErrorsBuilder, retries connectivity
 * failures with capped backoff, then passes any remaining failure, with the builder, to the
 * ViewModel's own handler. Screens read the two streams through ErrorAwareViewModel.
 */
package app.base

import androidx.lifecycle.ViewModel
import app.crashlytics.ExceptionRecorder
import app.action.ActionFlow
import app.action.actionFlow
import app.user.repository.UserRepository
import com.belriria.student.network.error.ErrorDialogModel
import com.belriria.student.network.error.toErrorKind
import java.util.UUID
import kotlin.math.pow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retryWhen

/**
 * The backoff is BASE_BACKOFF_TIME times 2^attempt milliseconds, cut to MAX_BACKOFF_TIME, so
 * attempts 0 to 3 wait 200, 400, 800 and 800 ms.
 */
private const val BASE_BACKOFF_TIME = 200L
private const val MAX_BACKOFF_TIME = 800L

abstract class BaseViewModelImpl(
    @PublishedApi internal val crashlytics: ExceptionRecorder,
    @PublishedApi internal val userRepository: UserRepository
) : ViewModel(), ErrorAwareViewModel {

    val baseActions: ActionFlow<UserSupportResult> = actionFlow(this)

    override val baseActionsFlow: ActionFlow<UserSupportResult>
        get() = baseActions

    /**
     * The upstream stays active for 5000 ms after the last subscriber leaves, and the replay cache
     * never expires.
     */
    val whileViewSubscribed = SharingStarted.WhileSubscribed(5000, Long.MAX_VALUE)

    val errors: ActionFlow<ErrorDialogModel> = actionFlow(this)

    override val errorsFlow: ActionFlow<ErrorDialogModel>
        get() = errors

    override fun reportError(throwable: Exception) {
        crashlytics.recordException(throwable, null)
    }

    /**
     * retryWhen sits before catch, so catch only sees failures that were not connectivity errors
     * or that outlived the retries.
     */
    fun <T> Flow<T>.processErrors(configuration: ProcessErrorsBuilder<T>.() -> Unit): Flow<T> {
        val builder = ProcessErrorsBuilder<T>()
        configuration(builder)
        return this@processErrors
            .retryWhen { throwable: Throwable, attempt: Long ->
                if (throwable.toErrorKind() == ErrorDialogModel.ErrorType.Internet && attempt < 4) {
                    builder.onAutoRetry?.invoke(attempt.toInt() + 1)

                    // Exponential backoff for connectivity errors, capped at the maximum
                    val backoff =
                        Math.min((2.0.pow(attempt.toDouble()) * BASE_BACKOFF_TIME).toLong(), MAX_BACKOFF_TIME)
                    delay(backoff)

                    true
                } else {
                    false
                }
            }
            .catch { throwable ->
                this@BaseViewModelImpl.processErrors(builder, this, throwable)
            }
    }


    // Names the callers use for the members above.

    @JvmName("processErrorsOf")
    fun <T> processErrors(flow: Flow<T>, configuration: ProcessErrorsBuilder<T>.() -> Unit): Flow<T> =
        flow.processErrors(configuration)

    /**
     * JvmName keeps these aliases from clashing with the generated getWhileViewSubscribed getter,
     * and all of them return the same SharingStarted instance.
     */
    @JvmName("whileViewSubscribedStarted")
    fun getWhileViewSubscribed() = whileViewSubscribed

    @get:JvmName("getWhileViewSubscribedStarted")
    val WhileViewSubscribed get() = whileViewSubscribed

    val sharingStarted get() = whileViewSubscribed

    fun sharingStarted() = whileViewSubscribed

    /**
     * The class is inner so that the default onReportBug can emit to the ViewModel's baseActions.
     */
    inner class ProcessErrorsBuilder<T> {
        internal var onRetry: (suspend (throwable: Throwable) -> Unit)? = null
        internal var onAutoRetry: ((attempt: Int) -> Unit)? = null
        internal var onDismiss: (() -> Unit)? = null

        fun setRetry(id: String, block: suspend (throwable: Throwable) -> Unit) {
            retryId = id
            this.onRetry = block
        }

        fun onAutoRetry(block: (attempt: Int) -> Unit) {
            onAutoRetry = block
        }

        fun onDismiss(block: () -> Unit) {
            onDismiss = block
        }

        private var groupIdInternal: String? = null
        /**
         * Falls back to retryId until it is set, so by default the group id matches the retry id.
         */
        var groupId: String
            set(id) {
                groupIdInternal = id
            }
            get() = groupIdInternal ?: retryId
        /**
         * A fresh random value is made for each builder, and setRetry replaces it with the
         * caller's id.
         */
        var retryId: String = UUID.randomUUID().toString()
        var additionalParams: Map<String, Any?>? = null

        fun additionalParams(params: Map<String, Any?>) {
            additionalParams = params
        }


        /**
         * The default handler returns true for every failure.
         */
        var onEach: suspend (FlowCollector<T>, Throwable) -> Boolean = { _: FlowCollector<T>, _: Throwable ->
            true
        }

        fun onEach(block: suspend (FlowCollector<T>, Throwable) -> Boolean) {
            onEach = block
        }

        @JvmName("setOnEachBlock")
        fun setOnEach(block: suspend (FlowCollector<T>, Throwable) -> Boolean) = onEach(block)

        @JvmName("setAdditionalParamsMap")
        fun setAdditionalParams(params: Map<String, Any?>) = additionalParams(params)

        var onReportBug: (suspend (Throwable) -> Unit) = {
            baseActions.emit(UserSupportResult.OpenUserSupportEmail(it))
        }
    }
}

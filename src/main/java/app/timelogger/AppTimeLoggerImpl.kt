/*
 * Counts the seconds while the observed lifecycle is started and reports them to the user API as
 * in-app time. onStart launches a one-second ticking flow in the shared scope and keeps its job;
 * each full 120 seconds is sent as it passes, and onStop cancels the job so onCompletion sends the
 * remainder. currentSec is shared between the ticking flow and the completion step. onStop needs
 * an earlier onStart, because timerJob is lateinit.
 */
package app.timelogger

import androidx.lifecycle.LifecycleOwner
import api.UserApi
import api.request.UserActionRequest
import app.settings.AppSettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import user2.UserActionType

class AppTimeLoggerImpl(
    private val userApi: UserApi,
    private val coroutineScope: CoroutineScope,
    private val appSettingsRepository: AppSettingsRepository,
) : AppTimeLogger {
    companion object {
        private const val SAVE_FREQUENCY_SECS = 120
    }

    private var currentSec = 0
    private lateinit var timerJob: Job

    /**
     * Runs in its own coroutine and posts only when the first stored token is non-null and not
     * blank; any error from the API call is caught and dropped.
     */
    private fun sendTimeSpent(seconds: Int) {
        coroutineScope.launch {
            appSettingsRepository
                .authToken
                .first()
                ?.let { token ->
                    if (token.isEmpty() || token.isBlank()) {
                        return@launch
                    }
                } ?: return@launch

            runCatching {
                userApi.postUserAction(
                    UserActionRequest(
                        actionType = UserActionType.IN_APP_TIME.actionType,
                        value = seconds,
                    )
                )
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {
        // Resets the count so a stop before the first tick reports no time from an earlier
        // session.
        currentSec = 0

        timerJob = coroutineScope.launch {
            flow {
                while (currentCoroutineContext().isActive) {
                    delay(1000L)
                    emit(Unit)
                }
            }
                .scan(0) { acc, _ -> acc + 1 }
                .onEach { sec ->
                    if (sec > 0 && sec % SAVE_FREQUENCY_SECS == 0) {
                        sendTimeSpent(SAVE_FREQUENCY_SECS)
                    }

                    currentSec = sec
                }
                .onCompletion {
                    // onCompletion also runs on cancellation. Stopping at 250 seconds sends 250 %
                    // 120 = 10, after the two 120-second chunks. It still gets sent because
                    // sendTimeSpent launches in coroutineScope, not in the cancelled timer job.
                    sendTimeSpent(currentSec % SAVE_FREQUENCY_SECS)
                }
                .collect()
        }
    }

    /**
     * Throws if onStart never ran, since timerJob is still uninitialised.
     */
    override fun onStop(owner: LifecycleOwner) {
        timerJob.cancel()
    }
}

/*
 * Thin extension aliases: each forwards to one member of a repository, retry controller, job or
 * view model.
 */
package dashboard.learn

import app.base.BaseViewModelImpl
import app.user.settings.SettingKey
import app.user.settings.UserSettingsRepository
import retry.RetryController
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Names the helpers of this package call for members that stand under other names.

internal fun LearnViewModelImpl.getUserSettingsRepository(): UserSettingsRepository = userSettingsRepository

fun UserSettingsRepository.update(settings: Map<SettingKey, Boolean?>) = saveSettings(settings)

/**
 * Wraps the handler in a lambda, so the retry hands its argument straight to the handler.
 */
fun <T> BaseViewModelImpl.ProcessErrorsBuilder<T>.setRetry(tag: String, retryHandler: IslandSettingErrorHandler) =
    setRetry(tag) { retryHandler(it) }

suspend fun UpdateFirstTimeIslandSettingJob.run() = execute()

/**
 * run() and invoke() both call execute(), so the job can also be called like a function.
 */
suspend operator fun UpdateFirstTimeIslandSettingJob.invoke() = execute()

/** Records the automatic retry count for [key]. */
fun RetryController.logRetry(count: Int, key: String) = setAutoRetryCount(count, key)

/**
 * Reads the user retry count, a different counter from the automatic one that logRetry sets.
 */
fun RetryController.getRetryCount(key: String): Int? = getUserRetryCount(key)

/** Fetches the progress of [lessonIds] again and merges it into the stored progress. */
fun LearnViewModelImpl.refreshLessonProgress(lessonIds: List<Long>) {
    // The fetch is launched in viewModelScope, so the caller does not wait, and clearing the view
    // model cancels it.
    viewModelScope.launch { getProgressByLessonIds(lessonIds) }
}

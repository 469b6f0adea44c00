/*
 * Requests the notification permission through the activity's requester on the caller's coroutine
 * context, then passes the result to the view model.
 */
package onboarding

import android.Manifest
import com.belriria.student.feature.onboarding.OnboardingActivity
import kotlinx.coroutines.CoroutineScope

class RequestPushPermissionCoroutine(private val activity: OnboardingActivity) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val result = activity.permissionRequester.requestPermission(
            activity, coroutineScope.coroutineContext, Manifest.permission.POST_NOTIFICATIONS
        )
        activity.viewModel.onPermissionResult(result)
    }
}

/*
 * Requests POST_NOTIFICATIONS through the fragment's helper, suspending until answered, then
 * reports the result with fromCheck false.
 */
package branolor

import com.belriria.student.feature.billing.pro_welcome.BranoLorFragment
import kotlinx.coroutines.CoroutineScope

suspend fun BranoLorFragment.requestPushPermissionCoroutine(scope: CoroutineScope) {
    val result = thirdPartyLoginHelper.requestPermission(
        requireActivity(),
        scope.coroutineContext,
        "android.permission.POST_NOTIFICATIONS"
    )
    getScreenModel().handlePushPermissionResult(result, false)
}

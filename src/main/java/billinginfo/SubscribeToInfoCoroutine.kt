/*
 * Maps each action the info sheet's view model emits to a fragment effect. Close posts the info
 * type and dismisses, SendResult only posts it, and OpenLink opens the url in a web view. invoke
 * suspends for as long as the actions flow keeps running, so it must be launched in a coroutine
 * bound to the sheet's lifecycle.
 */
package billinginfo

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.factory.crashlytics.InfoAction
import app.navigation2.LessonNavigator
import com.belriria.student.feature.billing.info.InfoFragment

/**
 * Runs the info sheet's actions for as long as the calling coroutine collects. The shown info type
 * goes back to the opening screen under "INFO_REQUEST_KEY" / "INFO_TYPE".
 */
class SubscribeToInfoCoroutine(private val fragment: InfoFragment) {

    suspend operator fun invoke() {
        fragment.viewModel.actions.collect { action ->
            when (action) {
                is InfoAction.Close -> {
                    fragment.setFragmentResult("INFO_REQUEST_KEY", bundleOf("INFO_TYPE" to action.infoType))
                    // Dismissing comes after the result is set, so the opening screen still gets
                    // the info type when the sheet closes.
                    fragment.dismiss()
                }
                is InfoAction.SendResult -> {
                    fragment.setFragmentResult("INFO_REQUEST_KEY", bundleOf("INFO_TYPE" to action.infoType))
                }
                is InfoAction.OpenLink -> {
                    LessonNavigator.openWebView(fragment.requireActivity(), action.url, null)
                }
            }
        }
    }
}

/*
 * Routes incoming deeplinks to the fragment's screen model and reports whether the Learn screen
 * handles them: classroom-join, shop and Play Store subscription actions pass through and return
 * true.
 */
package dashboard.learn

import com.belriria.student.feature.dashboard.learn.LearnFragment
import com.belriria.student.feature.deeplink.model.DeeplinkAction

class DeeplinkActionHandler(
    private val fragment: LearnFragment
) : Function1<DeeplinkAction, Boolean> {
    override fun invoke(action: DeeplinkAction): Boolean {
        return when (action) {
            is DeeplinkAction.ClassroomJoin, is DeeplinkAction.ShopRedirect,
            is DeeplinkAction.PlayStoreSubscriptionsRedirect -> {
                fragment.screenModel.onDeeplinkReceived(action)
                true
            }

            else -> {
                // Any other action still reaches the screen model, but as NothingAction in place
                // of the original, and false tells the caller it was not handled here.
                fragment.screenModel.onDeeplinkReceived(DeeplinkAction.NothingAction)
                false
            }
        }
    }
}

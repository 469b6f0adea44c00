/*
 * Bridges a fragment result to a plain callback.
 */
package login

import androidx.fragment.app.setFragmentResultListener
import app.login.DismissedResultListener
import com.belriria.student.architecture.base.BaseFragment

/**
 * Calls onDismissed when the third-party login sheet is closed without choosing a provider.
 */
fun BaseFragment.setThirdPartyLoginDismissListener(onDismissed: () -> Unit) {
    // The key must match the one the sheet sets its result under, and registering again replaces
    // the earlier listener.
    setFragmentResultListener("THIRD_PARTY_DISMISS_REQUEST_KEY", DismissedResultListener(onDismissed))
}

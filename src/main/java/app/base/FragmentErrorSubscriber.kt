/*
 * Shows each error dialog model from the screen model through the host activity, with a newer
 * error cancelling unfinished handling.
 */
package app.base

import com.belriria.student.architecture.base.BaseFragment
import com.belriria.student.network.error.handleError
import kotlinx.coroutines.flow.collectLatest

suspend fun BaseFragment.subscribeToErrors() {
    getScreenModel().errorsFlow
        .collectLatest(requireActivity()::handleError)
}

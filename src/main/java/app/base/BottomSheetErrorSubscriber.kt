/*
 * Shows each error from errorsFlow on the sheet's viewBinding through the host activity, with a
 * newer error cancelling unfinished handling.
 */
package app.base

import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import com.belriria.student.network.error.handleError
import kotlinx.coroutines.flow.collectLatest

suspend fun BaseBottomSheetDialogFragment.subscribeToErrors() {
    viewBinding.errorsFlow.collectLatest(requireActivity()::handleError)
}

/*
 * Keeps the bottom sheet's cancelable setting in step with the fragment's isCancelableFlow,
 * applying each emitted value for as long as the calling coroutine collects.
 */
package app.dashboard.levelchooser

import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment.Companion.setBottomSheetCancelable
import com.belriria.student.feature.dashboard.level_chooser.LevelChooserFragment
import kotlinx.coroutines.flow.collectLatest

class CancelableCollector(
    private val fragment: LevelChooserFragment
) {
    /**
     * Returns only if the flow completes or the calling coroutine is cancelled, so launch it in a
     * scope tied to the fragment.
     */
    suspend fun collectCancelable() {
        fragment.viewBinding.isCancelableFlow.collectLatest {
            fragment.setBottomSheetCancelable(it)
        }
    }
}

/*
 * Sends each canShowOverlays value from the screen model as a fragment result, using a fixed
 * request key and bundle key.
 */
package app.practice.expressions

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.belriria.student.feature.dashboard.practice.practice_expressions.PracticeExpressionsFragment

internal suspend fun PracticeExpressionsFragment.subscribeToCanShowOverlays() {
    // Suspends the caller until the flow completes or its coroutine is cancelled.
    screenModel.canShowOverlays.collect { canShowOverlay ->
        setFragmentResult(
            "CAN_SHOW_OVERLAY_REQUEST_KEY",
            bundleOf("CAN_SHOW_OVERLAY_BUNDLE_KEY" to canShowOverlay)
        )
    }
}

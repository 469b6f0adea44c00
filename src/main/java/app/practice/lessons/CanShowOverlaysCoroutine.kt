/*
 * Publishes each canShowOverlays value as a fragment result; collecting a StateFlow never
 * completes, so this suspends until its coroutine is cancelled.
 */
package app.practice.lessons

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsFragment

suspend fun subscribeToCanShowOverlays(fragment: PracticeLessonsFragment) {
    fragment.screenModel.canShowOverlays.collect { canShowOverlay ->
        val bundle = bundleOf("CAN_SHOW_OVERLAY_BUNDLE_KEY" to canShowOverlay)
        fragment.setFragmentResult("CAN_SHOW_OVERLAY_REQUEST_KEY", bundle)
    }
}

package app.practice.lessons

import androidx.fragment.app.s_2
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsFragment
import lq.i_2
import lq.x0_2
import m0.e_2

suspend fun subscribeToCanShowOverlays(fragment: PracticeLessonsFragment) {
    // Every value from canShowOverlays is republished as a fragment result under the request key,
    // so listeners always get the latest flag.
    i_2.d(x0_2(fragment.screenModel.canShowOverlays)) { canShowOverlay ->
        val bundle = e_2.a("CAN_SHOW_OVERLAY_BUNDLE_KEY" to canShowOverlay)
        s_2.a(bundle, fragment, "CAN_SHOW_OVERLAY_REQUEST_KEY")
    }
}

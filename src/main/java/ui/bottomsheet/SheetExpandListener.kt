package ui.bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A stateless sheet callback that ignores sliding. Each time the sheet reaches STATE_EXPANDED, it
 * replaces the sheet background with the bottom sheet shape drawable.
 */
internal object SheetExpandListener : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState != BottomSheetBehavior.STATE_EXPANDED) return
        applyBottomSheetShape(bottomSheet)
    }
}

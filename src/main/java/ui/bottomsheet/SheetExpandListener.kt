package ui.bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal object SheetExpandListener : BottomSheetBehavior.c_2() {
    override fun b(bottomSheet: View) {}

    override fun c(bottomSheet: View, newState: Int) {
        // The shape is replaced only when the sheet reaches the expanded state.
        if (newState != BottomSheetBehavior.STATE_EXPANDED) return
        applyBottomSheetShape(bottomSheet)
    }
}

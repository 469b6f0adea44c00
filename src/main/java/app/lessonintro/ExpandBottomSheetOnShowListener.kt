/*
 * When the dialog is shown, this finds the bottom sheet container view, sets its behavior to state
 * 3 and makes it non-hideable. If the container is missing, nothing changes.
 */
package app.lessonintro

import android.content.DialogInterface
import android.widget.FrameLayout

import com.application.xeropan.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ExpandBottomSheetOnShowListener(
    val bottomSheetDialog: BottomSheetDialog
) :
    DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        bottomSheetDialog.findViewById<FrameLayout?>(R.id.design_bottom_sheet)?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.setState(3)
            behavior.setHideable(false)
        }
    }
}

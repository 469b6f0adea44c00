/*
 * Shown-listener that makes a bottom sheet dialog a full-height sheet that opens straight to
 * expanded. The sheet is offset from the top by the toolbar height, and its callback is tied to
 * the fragment's view lifecycle.
 */
package app.base

import android.content.DialogInterface
import android.widget.FrameLayout
import com.application.xeropan.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import ui.bottomsheet.SheetExpandListener
import ui.bottomsheet.applyBottomSheetShape
import android.view.View
import ui.bottomsheet.bindSheetCallback

class BottomSheetShowListener(
    val dialog: BottomSheetDialog,
    val fragment: BaseBottomSheetDialogFragment
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        val bottomSheet = this.dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if(bottomSheet == null )
            return
        // Setup runs only if the fragment is resumed when the dialog shows; otherwise the sheet
        // keeps its default behavior.
        if(fragment.isResumed) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.disableShapeAnimations()
            behavior.bindSheetCallback(fragment.viewLifecycleOwner, SheetExpandListener)
            // Without a context the offset is 0, so the sheet expands to the top of its container.
            val height = fragment.context?.resources?.getDimension(R.dimen.toolbar_height)?.toInt() ?: 0
            behavior.isFitToContents = false
            behavior.skipCollapsed = true
            behavior.expandedOffset = height
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            applyBottomSheetShape(bottomSheet)
        }
    }

}

/*
 * Keeps one dialog per activity; show and hide only act when the showing state would actually
 * change.
 */
package loader

import android.app.Activity
import android.app.Dialog
import android.view.ViewGroup
import android.widget.ProgressBar

/**
 * A modal, non-cancelable dialog with a spinner that covers the activity while a load runs.
 */
class FullScreenLoader(activity: Activity) {

    private val dialog = Dialog(activity).apply {
        // With cancelable off, back press and outside taps cannot dismiss it.
        setCancelable(false)
        setContentView(ProgressBar(context))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // A transparent window background keeps only the spinner visible over the activity.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    fun show() {
        // The guard makes repeated show calls harmless.
        if (!dialog.isShowing) dialog.show()
    }

    fun hide() {
        if (dialog.isShowing) dialog.dismiss()
    }
}

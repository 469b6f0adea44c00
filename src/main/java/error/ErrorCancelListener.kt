/*
 * Runs the dialog model's dismiss callback, if one is set, when the error dialog is cancelled.
 */
package error

import android.content.DialogInterface
import com.belriria.student.network.error.ErrorDialogModel

class ErrorCancelListener(private val model: ErrorDialogModel) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        model.onDismiss?.invoke()
    }
}

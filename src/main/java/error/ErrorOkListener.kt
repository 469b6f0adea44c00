/*
 * Runs the model's dismiss callback, if one is set, on any button click of the dialog; the button
 * index is ignored.
 */
package error

import android.content.DialogInterface
import com.belriria.student.network.error.ErrorDialogModel

class ErrorOkListener(private val model: ErrorDialogModel) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        model.onDismiss?.invoke()
    }
}
